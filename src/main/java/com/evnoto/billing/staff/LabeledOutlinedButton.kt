package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content wrapper for labeled outlined button
@Composable fun LabeledOutlinedButton(label: String) = Text(label, maxLines = 1)
