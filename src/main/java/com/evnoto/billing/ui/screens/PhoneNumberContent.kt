/*
 * Shows the profile's phone number as a caption, falling back to a dash when the number is null.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Profile
import com.evnoto.billing.ui.components.Caption

internal class PhoneNumberContent(
    private val profile: Profile,
) {
    @Composable
    operator fun invoke() {
        Caption(profile.phoneNumber ?: "—")
    }
}
