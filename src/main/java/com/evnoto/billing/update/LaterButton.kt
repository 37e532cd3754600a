/*
 * A Later button that stamps the snooze time via ResetSnoozeAction and is disabled while a
 * download runs.
 */
package com.evnoto.billing.update

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun LaterButton(progress: MutableState<Float?>) {
    TextButton(
        onClick = ResetSnoozeAction,
        enabled = progress.value == null,
        content = UpdatePromptLambdas.laterLabel
    )
}
