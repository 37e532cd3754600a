/*
 * Wraps a progress state as the fraction callback passed to OceanUpdater.download.
 */
package com.evnoto.billing.update

import androidx.compose.runtime.MutableState

fun ProgressUpdater(progress: MutableState<Float?>): (Float) -> Unit =
    { p -> progress.value = p }
