/*
 * Draws the wordmark drawable with a fixed accessibility description, padding and height.
 */
package com.evnoto.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun OceanWordmarkComposable() {
    // Padding comes before height, so the image is 72 dp tall and 18 dp of space is added above
    // and below it, 108 dp in all.
    Image(
        painter = painterResource(R.drawable.ocean_wordmark),
        contentDescription = "Ocean Internet",
        modifier = Modifier.padding(horizontal = 22.dp, vertical = 18.dp).height(72.dp),
    )
}
