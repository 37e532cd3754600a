/*
 * Wraps FibreDrift in a composable lambda and passes the given modifier through unchanged.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.compat.FibreDrift

fun FibreDriftContent(
    modifier: Modifier,
): @Composable () -> Unit = {
    FibreDrift(modifier)
}
