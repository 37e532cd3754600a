/*
 * Draws the brand wordmark image with a content description so accessibility services can announce
 * it.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnoto.billing.R

internal object LogoContent {
    @Composable
    operator fun invoke() {
        Image(
            painterResource(R.drawable.ocean_wordmark),
            contentDescription = "Brightline Broadband",
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 10.dp)
                .height(56.dp),
        )
    }
}
