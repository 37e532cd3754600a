/*
 * Public composable for a voice-note row; source is a function that gives a Uri together with a
 * map of strings when called.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

@Composable
fun VoiceNoteRow(label: String, seconds: Int?, key: String, source: () -> Pair<android.net.Uri, Map<String, String?>>){
    // Passes every argument unchanged to showVoiceNoteRow.
    showVoiceNoteRow(label, seconds, key, source)
}
