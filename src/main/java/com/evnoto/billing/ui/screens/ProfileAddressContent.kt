/*
 * Shows the profile's address as a caption at most 220 dp wide, falling back to a dash when the
 * address is null.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Profile
import com.evnoto.billing.ui.components.Caption

@Composable
internal fun ProfileAddressContent(profile: Profile) {
    Caption(
        profile.address ?: "—",
        Modifier.widthIn(max = 220.dp),
    )
}
