package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Profile
import com.evnoto.billing.ui.components.Caption

/** Display name of a profile's plan. */
@Composable
fun PlanNameTitle(
    profile: Profile
) = Caption(profile.planName ?: "Custom package")
