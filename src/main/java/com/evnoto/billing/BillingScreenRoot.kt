package com.evnoto.billing

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The app's whole themed screen, as [ScreenRecomposeBlock] calls it. */
@Composable
fun BillingScreen() = ThemedContent(LocalContext.current as MainActivity)
