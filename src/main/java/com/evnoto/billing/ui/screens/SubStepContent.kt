/*
 * Returns a composable lambda that shows a back icon only while inSubStep is true; a tap lowers
 * the shared step value by one.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Navigation icon shown only while inside a sub-step. */
internal fun SubStepContent(
    step: MutableState<Int>,
    inSubStep: Boolean,
): @Composable () -> Unit = {
    if (inSubStep) {
        // The step is decremented with no lower bound.
        IconButton(onClick = { step.value -= 1 }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
