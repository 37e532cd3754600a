/*
 * Composable caption that shows the profile's connection date as formatted by formatDate, using
 * the profile captured at construction.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Profile
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.formatDate

internal class ConnectionDateText(
	private val profile: Profile,
) : (@Composable () -> Unit) {
	@Composable
	override fun invoke() { Caption(formatDate(profile.connectionDate)) }
}
