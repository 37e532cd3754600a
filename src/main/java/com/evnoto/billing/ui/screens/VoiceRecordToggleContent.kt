package com.evnoto.billing.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.R

object VoiceRecordToggleContent {
    /**
     * Only the unselected microphone icon carries a spoken description; the selected branch passes
     * none.
     */
    @Composable
    operator fun invoke(selected: Boolean) = if (selected) r.s_2.a(androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.l(Modifier, 24), x.f_2.b(5)), w0.q_2.c)) else Icon(app.billing.compose.j_2.Z1(R.drawable.ic_mic), "Record a voice note", androidx.compose.foundation.layout.d_2.l(Modifier, 34))
}
