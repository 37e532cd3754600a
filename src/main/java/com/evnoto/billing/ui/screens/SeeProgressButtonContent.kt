/*
 * Button row content made of only the text "See progress", with default text styling and no icon.
 */
package com.evnoto.billing.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SeeProgressButtonContent {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("See progress");
    }
}
