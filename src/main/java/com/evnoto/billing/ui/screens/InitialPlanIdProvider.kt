/*
 * Returns a factory for state that holds the initial plan's id, or null when no plan is given.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnoto.billing.data.PublicPlan

fun InitialPlanIdProvider(
    initialPlan: PublicPlan?,
): () -> MutableState<String?> = {
    mutableStateOf(initialPlan?.id)
}
