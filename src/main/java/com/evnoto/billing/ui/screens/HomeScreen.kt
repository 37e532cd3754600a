/*
 * Builds the signed-out home screen. It creates the tab, step and preferred-area holders once and
 * hands them to the bar and body content objects, which read and write them. The body follows
 * tab.value through AnimatedContent, so a tab change both animates and swaps the tab that is
 * shown. The second overload composes the first through a composer and changed value given by
 * hand.
 */
package com.evnoto.billing.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.SnackbarHostContent
import com.evnoto.billing.collectSnackbarEffect

/**
 * The public (signed-out) home: a scaffold whose top bar carries the tab title and the staff and
 * customer sign-in buttons ([LoginTopBar]), whose bottom bar switches between the Home, Speed,
 * Apply and Track tabs ([TabBarContent]), and whose body is the current tab ([AnimatedTabContent]).
 * Its snackbar shows the view model's messages while signed out (why a saved session didn't open, or a
 * sign-out's reason).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(vm: AppViewModel, onCustomerLogin: () -> Unit, onStaffLogin: () -> Unit) {
    // SetupTabSaver stores the tab by its name, so the tab survives recreation; the factory
    // supplies only the first value, Home.
    val tab = rememberSaveable(saver = SetupTabSaver) { HomeTabStateFactory() }
    // This uses plain remember, so after recreation the step starts again at
    // PackagesState.INSTANCE while the tab and area id come back.
    val step: MutableState<ScreenState> = remember { mutableStateOf(PackagesState.INSTANCE) }
    // Starts with no preferred area; the tab content gets the holder itself, so a write there is
    // seen by every reader of it.
    val preferredAreaId: MutableState<String?> = rememberSaveable { mutableStateOf(null) }
    // Back from another tab returns to Home; on Home it leaves the app as usual.
    BackHandler(enabled = tab.value != SetupTab.Home) { tab.value = SetupTab.Home }
    // Keyed on both callbacks, so new callbacks build a new LoginTopBar instead of keeping the old
    // ones.
    val topActions = remember(onStaffLogin, onCustomerLogin) { LoginTopBar(onStaffLogin, onCustomerLogin) }
    // Rebuilt only when a holder or the view model is replaced; changes to the holders' values
    // still reach it through the holders.
    val bottomBar = remember(tab, step, vm) { TabBarContent(tab, step, vm) }
    val snackbar = remember { SnackbarHostState() }
    LaunchedEffect(vm) { vm.collectSnackbarEffect(snackbar) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = TabTitleContent(tab),
                actions = { topActions(this) },
            )
        },
        bottomBar = { bottomBar() },
        snackbarHost = { SnackbarHostContent(snackbar) },
    ) { padding ->
        AnimatedContent(
            targetState = tab.value,
            modifier = Modifier.fillMaxSize().padding(padding),
            transitionSpec = ScreenTransitionSpec,
            label = "setupTabs",
            content = AnimatedTabContent(vm, preferredAreaId, step, tab, onCustomerLogin),
        )
    }
}

/** [HomeScreen] with the composer and flags passed by hand. */
fun HomeScreen(vm: AppViewModel, onCustomerLogin: () -> Unit, onStaffLogin: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = { HomeScreen(vm, onCustomerLogin, onStaffLogin) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** Keeps the selected tab across activity recreation (by name). */
private val SetupTabSaver = androidx.compose.runtime.saveable.Saver<MutableState<SetupTab>, String>(
    save = { it.value.name },
    restore = { mutableStateOf(SetupTab.valueOf(it)) },
)
