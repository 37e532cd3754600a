/*
 * Holds a StaffViewModel and the changed flags so the submission list can be drawn again later
 * through StaffScreens.showSubmissionList with the same inputs.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

class SubmissionListRestart(
    private val vm: StaffViewModel,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        // Forces the lowest bit of changed on before passing it on; other bits pass through
        // unchanged.
        StaffScreens.showSubmissionList(vm = vm, changed = changed or 1)
    }
}
