package com.evnoto.billing.update

import androidx.compose.runtime.MutableState

fun DismissIfOptionalAction(
    required: Boolean,
    progress: MutableState<Float?>
): () -> Unit = {
    // an optional prompt is snoozed on dismiss unless a download is in progress
    if (!required && progress.value == null) {
        // Required prompts never record a snooze, and neither does a dismiss during a download.
        UpdateState.laterAt = System.currentTimeMillis()
    }
}
