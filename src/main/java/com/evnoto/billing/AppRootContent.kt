/*
 * Chooses the root screen from a startup flag, the view model's auth state and a login toggle, and
 * animates between those routes. Once startup finishes, it also draws the call and update overlays
 * on top.
 */
package com.evnoto.billing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.evnoto.billing.call.CallController
import com.evnoto.billing.update.UpdateScreen

@Composable
fun AppRootContent(activity: MainActivity) {
    val hasToken = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit, SessionTokenLoader(hasToken))

    val showLogin = rememberSaveable { mutableStateOf(false) }
    val contentState = rememberSaveable { mutableStateOf(false) }

    // Splash until the startup flag is set, then the screen for the auth state
    val route = when {
        // hasToken is checked first, so the splash shows even for a signed-in user until the flag
        // turns true.
        !hasToken.value -> "splash"
        activity.vm.auth == AuthState.Checking -> "splash"
        activity.vm.auth == AuthState.SignedIn -> "app"
        // showLogin only matters for auth states other than Checking and SignedIn: true gives
        // "login", false gives "public".
        showLogin.value -> "login"
        else -> "public"
    }

    AnimatedContent(
        targetState = route,
        transitionSpec = rootTransitionSpec,
        label = "root",
    ) { target ->
        RootRouteContent(target, showLogin, activity, contentState)
    }

    val call by CallController.state.collectAsState()
    // The overlays come after AnimatedContent so they draw above the routed screen. Staff get
    // StaffCallOverlay, and everyone else gets the call screen fed by the collected call state.
    if (activity.vm.auth == AuthState.SignedIn && hasToken.value) {
        if (activity.vm.isStaff) StaffCallOverlay() else CallScreenContent(call)
    }

    // UpdateScreen stays hidden until hasToken becomes true.
    if (hasToken.value) {
        UpdateScreen()
    }
}
