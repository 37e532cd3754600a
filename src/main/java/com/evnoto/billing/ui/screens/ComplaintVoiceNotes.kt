// Voice notes of the complaint screens: the recorder's state and calls, and the complaint's voice fields.
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.data.VoiceRecorder
import java.io.File

/** The voice-note recorder's state. */
enum class RecorderState { Idle, Recording }

/** A finished recording: its file and length. */
class RecordedNote(val file: File, val durationSeconds: Int)

/** Stops the recorder; the note, or null when it was too short or captured nothing. */
fun VoiceRecorder.stopNote(): RecordedNote? {
    /**
     * A null second count from stop() ends here with null, before the file is read.
     */
    val seconds = stop() ?: return null
    /**
     * The file is read only after stop(); a null file also gives null, even when a duration was
     * returned.
     */
    val f = file ?: return null
    return RecordedNote(f, seconds)
}

/** A complaint's own voice note: played by complaint id when it has one. */
val Complaint.voicePath: String? get() = if (hasVoiceNote == true) id else null
/**
 * The length is passed through from voiceNoteSeconds and, unlike voicePath, does not check
 * hasVoiceNote.
 */
val Complaint.voiceSeconds: Int? get() = voiceNoteSeconds

/** The latest staff voice reply: played by reply id. */
val Complaint.replyVoicePath: String? get() = voiceReplies?.lastOrNull()?.id
/**
 * Both reply values read the last element, so a null or empty reply list gives null for the path
 * and the length alike.
 */
val Complaint.replyVoiceSeconds: Int? get() = voiceReplies?.lastOrNull()?.seconds

/** [complaintCategoryLabel] for a category that may be missing. */
@JvmName("complaintCategoryLabelOrOther")
fun complaintCategoryLabel(key: String?): String = complaintCategoryLabel(key ?: "")

/** [VoiceReplyBubble] for a complaint whose id may be missing (nothing is shown then). */
@JvmName("voiceReplyBubbleOrNone")
@Composable
fun VoiceReplyBubble(vm: AppViewModel, complaintId: String?, replyId: String, durationSeconds: Int?) {
    // After the null check, complaintId is smart-cast to String, so this calls the non-null
    // overload rather than itself. The distinct JvmName keeps the two overloads from clashing,
    // since String? and String erase to the same JVM type.
    if (complaintId != null) VoiceReplyBubble(vm, complaintId, replyId, durationSeconds)
}
