/*
 * Hosts the staff console. StaffConsole gets one StaffViewModel per sign-in, keyed "staff:" plus
 * the current token on the activity's ViewModelProvider, and runs StaffConsoleContent with a
 * StaffConsoleCallback that ends the session through the activity. StaffConsoleContent owns the
 * selected tab, the open sub-screen, the overflow menu and the snackbar. It wires the call and
 * notification permissions, session expiry and back handling around a Scaffold. A non-null
 * sub-screen replaces the tab body and hides the bottom tab bar; otherwise StaffTabContent draws
 * the selected tab.
 */
package com.evnoto.billing.staff

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import app.billing.compat.CustomerListScreen
import com.evnoto.billing.MainActivity
import com.evnoto.billing.call.CallManager
import com.evnoto.billing.data.StaffCustomer

/** What the staff console hands back to the app: signing out, with the reason to show (null when the user chose it). */
class StaffConsoleCallback(val activity: MainActivity) : (String?) -> Unit {
    /**
     * A null reason becomes the text "Signed out."; any other reason, such as a session-expiry
     * message, is passed to endSession as it is.
     */
    override fun invoke(reason: String?) {
        activity.viewModel.endSession(reason ?: "Signed out.")
    }
}

/** The staff console: top bar, tabs with badges, sub-screens and back. */
fun StaffConsole(callback: StaffConsoleCallback, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        // One view model per signed-in session: its role is read from that session's token.
        val session = com.evnoto.billing.data.Auth.token
        val vm = remember(session) { ViewModelProvider(callback.activity)["staff:$session", StaffViewModel::class.java] }
        StaffConsoleContent(vm, callback)
    }
    // The composable lambda is called here as a plain (Composer, Int) function, so the caller's
    // composer and changed flags are passed in by hand.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The console for [vm]; [onSignOut] ends the session. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StaffConsoleContent(vm: StaffViewModel, onSignOut: (String?) -> Unit) {
    val tab = remember { mutableStateOf(StaffTab.Home) }
    // A null screen means no sub-screen is open and the selected tab's body shows; setting a
    // StaffScreen opens it over the tabs.
    val screen = remember { mutableStateOf<StaffScreen?>(null) }
    val menuOpen = remember { mutableStateOf(false) }
    val snackbar = remember { SnackbarHostState() }
    val ringing = CallManager.ringing.collectAsState()
    val context = LocalContext.current

    // Calls need the microphone; a call asked for before the permission waits in pendingCall.
    val pendingCall = remember { mutableStateOf<Triple<String, String, String>?>(null) }
    // PendingCallConfirm receives the permission result and works with pendingCall, where a call
    // asked for before the permission was granted is kept.
    val micForCall = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), PendingCallConfirm(pendingCall))
    // Keyed on the launcher so that a new launcher also gives a new call handler rather than one
    // holding the old launcher.
    val callCustomer = remember(micForCall) { MicPermissionCallHandler(context, micForCall, pendingCall) }
    val notifPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Unit key: the notification permission is asked once each time the console enters
    // composition.
    LaunchedEffect(Unit) { requestNotificationPermission(context, notifPermission) }

    SnackbarEventCollector(vm, snackbar)
    // A 401 anywhere ends the session with its reason.
    LaunchedEffect(vm.isSessionEnded) { SessionExpiryCheck(vm, onSignOut) }
    // Back first closes an open sub-screen or returns to Home; on Home with no sub-screen the
    // handler is disabled and back goes to whatever handles it next.
    BackHandler(enabled = screen.value != null || tab.value != StaffTab.Home, onBack = BackToHomeAction(screen, tab))

    // Remembered without keys, so the same handler is passed down on every recomposition.
    val onTab: (String) -> Unit = remember { SetTabFromNameAction(tab) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { StaffHeaderContent(vm, tab) },
                actions = {
                    IconButton(onClick = remember(vm) { CallActionReference(0, vm) }, content = StaffComposables.refreshIcon)
                    Box {
                        // The overflow menu opens through menuOpen and closes on dismiss by
                        // setting it back to false.
                        IconButton(onClick = remember(menuOpen) { ShowMenuAction(menuOpen) }, content = StaffComposables.moreIcon)
                        DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                            OverflowMenuContent(vm, menuOpen, screen, onSignOut)
                        }
                    }
                },
            )
        },
        bottomBar = { if (screen.value == null) tabBadges(tab, vm, ringing) },
        snackbarHost = { SnackbarHostContent(snackbar) },
    ) { pad ->
        val open = screen.value
        // A sub-screen gets the Scaffold padding itself, and the bottom bar above is hidden while
        // it is open.
        if (open != null) {
            StaffSubScreenContent(pad, open, vm, screen, callCustomer)
        } else {
            Box(Modifier.fillMaxSize().padding(pad)) {
                StaffTabContent(vm, tab, screen, onTab, callCustomer)
            }
        }
    }
}

/** The body of the selected tab. */
@Composable
private fun StaffTabContent(
    vm: StaffViewModel,
    tab: MutableState<StaffTab>,
    screen: MutableState<StaffScreen?>,
    onTab: (String) -> Unit,
    callCustomer: (String, String, String) -> Unit,
) {
    // Opening a customer sets the sub-screen through ScreenSetter with the customer's id.
    val openCustomer: (String) -> Unit = remember(screen) { ScreenSetter(screen) }
    when (tab.value) {
        StaffTab.Home -> StaffScreens.showHome(
            vm,
            onCash = remember(screen) { OpenCashCollectionAction(screen) },
            onAddCustomer = { screen.value = AddCustomer.INSTANCE },
            onTab = onTab,
        )
        // A customer without an id is not opened; adding a customer opens the AddCustomer
        // sub-screen.
        StaffTab.Customers -> CustomerListScreen(vm, onAdd = { screen.value = AddCustomer.INSTANCE }, onOpen = { c: StaffCustomer -> c.id?.let(openCustomer) })
        StaffTab.Complaints -> showComplaintList(vm, callCustomer, openCustomer)
        StaffTab.Payments -> StaffScreens.showSubmissionList(vm)
        StaffTab.Calls -> showCallPanel(vm, callCustomer)
    }
}
