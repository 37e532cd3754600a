/*
 * Wraps the scaffold in OceanTheme so everything below is drawn under that theme.
 */
package com.evnoto.billing

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanTheme

@Composable
fun ThemedContent(activity: MainActivity) {
    OceanTheme {
        MainScaffoldContent(activity = activity)
    }
}
