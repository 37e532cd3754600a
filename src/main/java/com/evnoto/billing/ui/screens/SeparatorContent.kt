/*
 * Keeps a modifier so that Separator can be passed anywhere a plain composable lambda is expected.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SeparatorContent(
	private val modifier: Modifier,
) : (@Composable () -> Unit) {
	@Composable
	override fun invoke() { Separator(modifier) }
}
