/*
 * Builds the top-bar title for the current billing tab and reads the shared tab state each time it
 * composes.
 */
package com.evnoto.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.ThemeColors

/**
 * Because tab.value is read inside the lambda, a change to the state recomposes the title.
 */
internal fun tabContent(tab: MutableState<BillingTab>): @Composable () -> Unit = {
    if (tab.value == BillingTab.Home) {
        // Home shows the brand mark with the name beside it, centred vertically, instead of a
        // plain heading.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.ocean_mark), contentDescription = null, modifier = Modifier.size(22.dp))
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = "Larkspur", color = ThemeColors.titleColor, style = MaterialTheme.typography.titleLarge)
        }
    } else {
        // Every tab other than Bills, Speed and Support falls through to Account, so a tab added
        // later would also read Account.
        Text(text = when (tab.value) { BillingTab.Bills -> "Bills & payments"; BillingTab.Speed -> "Speed test"; BillingTab.Support -> "Support"; else -> "Account" }, color = ThemeColors.titleColor, style = MaterialTheme.typography.titleLarge)
    }
}
