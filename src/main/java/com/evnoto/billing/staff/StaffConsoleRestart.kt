/*
 * Restart lambda of StaffConsoleScreen: each call redraws the screen with the saved changed flags,
 * lowest bit set, through updateChangedFlags.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composer
import app.billing.compose.ComposerCalls.updateChangedFlags

class StaffConsoleRestart(
    private val changed: Int,
    private val onSignOut: (Any?) -> Unit
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        StaffConsoleScreen(onSignOut, composer, updateChangedFlags(changed or 1))
    }
}
