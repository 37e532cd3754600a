/*
 * Fixed label text for the optional nearby-landmark field, held as a single composable object.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object LandmarkLabel : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text("Nearby landmark (optional)")
    }
}
