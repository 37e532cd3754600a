/*
 * Composable function object that captures again and onClick and passes both to PulsingContent.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable

internal class GoButtonContent(
	private val again: Boolean,
	private val onClick: () -> Unit,
) : (@Composable () -> Unit) {
	@Composable
	override fun invoke() { PulsingContent(again, onClick) }
}
