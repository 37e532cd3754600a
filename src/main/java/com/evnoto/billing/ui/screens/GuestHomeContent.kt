/*
 * Function-object form of the guest home content. It keeps the view model and both login
 * callbacks, then hands them to HomeScreen with the composer, the change flags and a final 0.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composer
import com.evnoto.billing.AppViewModel
import kotlin.jvm.functions.Function2

/**
 * Ignores the composer and change flags and always renders HomeScreen with both login callbacks.
 */
internal class GuestHomeContent(
    private val vm: AppViewModel,
    private val onCustomerLogin: () -> Unit,
    private val onStaffLogin: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        HomeScreen(vm, onCustomerLogin, onStaffLogin, composer, changed, 0)
    }
}
