package com.evnoto.billing.staff

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.evnoto.billing.data.Auth
import com.evnoto.billing.ui.call

/**
 * The staff console in its restart form (composer and changed flags passed by hand), with the session's view model
 * as [StaffConsole] keys it; [onSignOut] ends the session.
 */
fun StaffConsoleScreen(onSignOut: (Any?) -> Unit, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) = composer!!.call {
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val session = Auth.token
    val vm = remember(session) { ViewModelProvider(owner)["staff:$session", StaffViewModel::class.java] }
    StaffConsoleContent(vm, onSignOut)
}
