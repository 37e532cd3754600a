package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content wrapper for open action button
@Composable fun OpenButtonContent() = Text("Open")
