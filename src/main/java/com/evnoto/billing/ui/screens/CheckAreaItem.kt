/*
 * Shows the intro block at the top of a lazy list: a heading asking the user to check their area,
 * then a short line explaining the steps, both coloured from the current ocean palette.
 */
package com.evnoto.billing.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.components.appearAnimation
import com.evnoto.billing.ui.theme.textHeading
import com.evnoto.billing.ui.theme.textSecondary

object CheckAreaItem {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The appear animation gets index 0, so this block animates in as the first entry of the
        // list.
        Column(Modifier.appearAnimation(0)) {
            val titleStyle = MaterialTheme.typography.headlineSmall
            Text(
                "Check your area",
                color = OceanThemeAccessor.currentOceanColors().textHeading,
                style = titleStyle
            );
            val bodyStyle = MaterialTheme.typography.bodyMedium
            // The body uses the secondary text colour and a smaller style so it reads as a caption
            // under the heading.
            Text(
                "Choose where you live, pick a package, and we’ll call you to book the installation.",
                color = OceanThemeAccessor.currentOceanColors().textSecondary,
                style = bodyStyle
            );
        }
    }
}
