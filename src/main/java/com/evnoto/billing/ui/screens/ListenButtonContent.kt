/*
 * Draws the listen button's icon, switching between a stop icon and a speed icon according to the
 * `playing` state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.outlined.Speed

@Composable
private fun ListenButtonContent(playing: State<Boolean>) {
    // Reading `playing.value` here makes the icon recompose when playback starts or stops. The
    // content description changes with it, so accessibility services announce the action the tap
    // will take.
    Icon(
        imageVector = if (playing.value) Icons.Filled.Stop else Icons.Outlined.Speed,
        contentDescription = if (playing.value) "Stop" else "Listen",
    )
}
