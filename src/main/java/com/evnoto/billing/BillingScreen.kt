package com.evnoto.billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The app's screen composables in the decompiled call form that the route content uses (composer
 * and changed flags passed by hand); each hands on to the composable itself.
 */
object BillingScreen {
    @Suppress("UNCHECKED_CAST")
    private fun show(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    fun SplashScreen(composer: Composer, changed: Int) = show(composer, changed) { com.evnoto.billing.SplashScreen() }

    fun LaunchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
        show(composer, 0) { androidx.compose.runtime.LaunchedEffect(key, block) }

    fun InvoicesScreen(vm: AppViewModel, requestedTab: MutableState<String?>, composer: Composer, changed: Int) =
        show(composer, changed) { com.evnoto.billing.InvoicesScreen(vm, requestedTab) }
}

/** The root route body: [AnimatedScreenContent] picks the screen for [target]. */
@Composable
fun RootRouteContent(target: String, showLogin: MutableState<Boolean>, activity: MainActivity, loginAsStaff: MutableState<Boolean>) {
    AnimatedScreenContent(showLogin, activity, loginAsStaff).invoke(Unit, target, androidx.compose.runtime.currentComposer, 0)
}
