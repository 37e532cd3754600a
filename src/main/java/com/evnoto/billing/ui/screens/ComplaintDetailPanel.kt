/*
 * Draws one complaint as a panel: a top row with the subject, a meta line and a status badge; then
 * either a voice-note player or up to four lines of written description; then one player per voice
 * reply; and finally a tinted box with the admin's written notes. The class is a Function3 over
 * ColumnScope, a Composer and an Int, so it can be passed where a column's content lambda is
 * expected, and invoke runs all of it inside composer.call. Every section after the top row is
 * optional and is chosen from nullable Complaint fields, so a complaint with only a subject shows
 * just the top row.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.formatDate
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import com.evnoto.billing.ui.call

// ── panel content ───────────────────────────────────────────────
class ComplaintDetailPanel(
    private val complaint: Complaint,
    private val vm: AppViewModel
) : Function3<ColumnScope, Composer?, Int, Unit> {
    /**
     * panelScope and num are never read; composer must not be null, because the !! below throws a
     * NullPointerException if it is.
     */
    override fun invoke(panelScope: ColumnScope, composer: Composer?, num: Int) {
        composer!!.call {
        Row(verticalAlignment = Alignment.Top) {
            // Subject + meta (ticket id, category, date).
            Column(Modifier.weight(1f)) {
                // A null subject falls back to the literal "Complaint". The weight(1f) column is
                // measured after the spacer and badge, so the badge keeps its width and the text
                // column takes what is left.
                Text(complaint.subject ?: "Complaint",
                    color = AppTheme.colors.textPrimary,
                    style = MaterialTheme.typography.titleSmall)
                // Three parts are joined with " · " separators. A null ticket number becomes an
                // empty string, so the line then begins with a space and a separator.
                Text(
                    "${complaint.ticketNumber ?: ""} · ${labelFor(complaint.category)} · " +
                            formatDate(complaint.createdAt),
                    style = MaterialTheme.typography.bodySmall, color = AppTheme.colors.textSecondary
                )
            }
            // This fixed 8 dp gap keeps the badge from touching the text column.
            Spacer(Modifier.width(8.dp))
            StatusBadge(complaint.status)
        }
        // When there's a voice note, the player stands in for the message body, so the
        // text is only printed for complaints without one.
        if (complaint.hasVoiceNote == true && complaint.id != null) {
            // The player needs the complaint id, so a voice note with a null id is skipped. The
            // description check below tests only hasVoiceNote, so in that case neither the player
            // nor the text appears.
            Spacer(Modifier.height(10.dp))
            VoiceNoteBubble(vm, complaint.id, complaint.voiceNoteSeconds)
        }
        // hasVoiceNote != true treats null as false, so a complaint whose voice-note flag is
        // unknown still shows its text.
        if (!complaint.description.isNullOrBlank() && complaint.hasVoiceNote != true) {
            // Capped at four lines; anything longer is cut off after the fourth line.
            Text(
                complaint.description,
                modifier = Modifier.padding(top = 10.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 4,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Admin's reply — right after the complaint body.
        (complaint.voiceReplies ?: emptyList()).forEach { r ->
            if (complaint.id != null && r.id != null) {
                // Bubbles appear in list order, one per reply. A reply with a null id is skipped,
                // and if the complaint id is null every reply is skipped, with no message.
                Spacer(Modifier.height(10.dp))
                VoiceReplyBubble(vm, complaint.id, r.id, r.seconds)
            }
        }
        // Written notes are independent of voice replies, so a complaint can show both; a blank
        // string counts as absent.
        if (!complaint.adminNotes.isNullOrBlank()) {
            Spacer(Modifier.height(12.dp))
            // Modifier order matters here: background comes before padding, so the tint also fills
            // the 12 dp inset around the text.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.medium)
                    .padding(12.dp)
            ) {
                // This label is fixed text; only the notes below come from the complaint.
                Text("Reply from Harborline", color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.labelMedium)
                Text(complaint.adminNotes, color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.bodyMedium)
            }
        }
        }
    }
}
