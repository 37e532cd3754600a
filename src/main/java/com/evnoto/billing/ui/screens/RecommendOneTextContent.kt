/*
 * Fixed label text for a recommend-one button.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RecommendOneTextContent() {
    Text("Recommend one")
}
