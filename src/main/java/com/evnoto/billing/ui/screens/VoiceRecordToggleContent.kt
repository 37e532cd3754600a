/*
 * Draws the voice record toggle according to whether it is selected.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnoto.billing.R

object VoiceRecordToggleContent {
    @Composable
    operator fun invoke(selected: Boolean) = if (selected) Box(Modifier.size(24.dp).clip(RoundedCornerShape(5.dp)).background(Color.White)) else Icon(painterResource(R.drawable.ic_mic), "Record a voice note", Modifier.size(34.dp))
}
