/*
 * Lays out a profile's phone and address as two info rows, each filled by its own content
 * composable that is given the whole profile.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Profile
import com.evnoto.billing.ui.components.InfoRow
import com.evnoto.billing.ui.components.SectionDivider

@Composable
private fun ProfileContactRows(profile: Profile) {
    // Phone and address rows, in this fixed order, separated by a divider.
    InfoRow("Phone") { PhoneNumberContent(profile) }
    SectionDivider()
    InfoRow("Address") { ProfileAddressContent(profile) }
}
