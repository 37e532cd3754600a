/*
 * Gives the loading slot of an async image a placeholder 260 dp tall with 16 dp rounded corners,
 * shown while the image loads.
 */
package com.evnoto.billing.staff

import app.billing.compose.LoadingPlaceholder
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Used only for the Loading state. Other painter states need their own slot content.
 */
internal val CustomerImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    LoadingPlaceholder(height = 260.dp, cornerRadius = 16.dp)
}
