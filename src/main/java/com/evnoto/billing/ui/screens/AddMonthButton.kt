/*
 * Wraps the add icon from getAddIcon in an invokable object and gives it the spoken label "Add a
 * month".
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable

private object AddMonthButton {
    /**
     * Icon only; the content description gives screen readers the button's label.
     */
    @Composable operator fun invoke() {
        androidx.compose.material3.Icon(getAddIcon(), contentDescription = "Add a month")
    }
}
