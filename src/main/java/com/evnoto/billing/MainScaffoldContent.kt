/*
 * Fills the window with a Surface in the theme's background colour and hosts the root router
 * inside it, so every route sits on that background.
 */
package com.evnoto.billing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MainScaffoldContent(activity: MainActivity) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        AppRootContent(activity = activity)
    }
}
