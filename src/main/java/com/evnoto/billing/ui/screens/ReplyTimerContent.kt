/*
 * Composable that shows the voice reply bubble for one reply of one complaint; seconds may be null
 * and is passed on as durationSeconds.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

internal class ReplyTimerContent(
	private val vm: AppViewModel,
	private val complaintId: String,
	private val replyId: String,
	private val seconds: Int?,
) : (@Composable () -> Unit) {
	@Composable
	override fun invoke() {
		VoiceReplyBubble(vm = vm, complaintId = complaintId, replyId = replyId, durationSeconds = seconds)
	}
}
