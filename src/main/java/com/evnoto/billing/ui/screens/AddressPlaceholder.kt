/*
 * Shows the fixed hint text for the address field as a stateless composable object that can be
 * passed wherever a composable lambda is expected.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Address field placeholder. */
object AddressPlaceholder : @Composable () -> Unit {
    /**
     * There is no state, so this one shared instance serves every use.
     */
    @Composable
    override fun invoke() {
        Text("House, street, block")
    }
}
