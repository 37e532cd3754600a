/*
 * Button row content for signing in: a small person icon, a gap, then the label in the medium
 * label style.
 */
package com.evnoto.billing.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SignInButtonContent {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon has no content description, so screen readers rely on the "Sign in" label next
        // to it.
        Icon(Icons.Outlined.Person, null, Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text("Sign in", style = MaterialTheme.typography.labelMedium)
    }
}
