/*
 * Renders a ringing call as a padded, full-width row. The caller's name and code are stacked on
 * the left, followed by a Call text button and an accent-coloured Message button. Each button gets
 * its own action built from the same RingingCall.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.call.RingingCall
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.accent
import com.evnoto.billing.ui.theme.blue
import com.evnoto.billing.ui.theme.slate
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary

class ContactRowContent(private val r: RingingCall) {
    @Composable
    operator fun invoke() {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the name column take the leftover width, which pushes both buttons
            // to the row's end.
            Column(Modifier.weight(1f)) {
                Text(r.name, color = AppTheme.colors.textPrimary, style = MaterialTheme.typography.titleSmall)
                Text(r.code, color = AppTheme.colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = DialRingingCallAction(r)) { Text("Call") }
            // Only Message overrides the container colour, using the theme accent; Call keeps the
            // TextButton defaults.
            Button(
                onClick = MessageRingingCallAction(r),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent),
            ) { Text("Message") }
        }
    }
}
