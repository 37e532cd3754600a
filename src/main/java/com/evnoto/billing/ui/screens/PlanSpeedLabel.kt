/*
 * Shows the profile's plan speed as a caption, with " Mbps" appended.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Profile
import com.evnoto.billing.ui.components.Caption

@Composable
internal fun PlanSpeedLabel(profile: Profile) {
    Caption("${profile.planSpeedMbps} Mbps")
}
