/*
 * Composable that shows the profile's area name as a caption, or an em dash when the name is null.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Profile
import com.evnoto.billing.ui.components.Caption

internal class AreaNameText(
	private val profile: Profile,
) : (@Composable () -> Unit) {
	@Composable
	override fun invoke() {
		Caption(profile.areaName ?: "\u2014")
	}
}
