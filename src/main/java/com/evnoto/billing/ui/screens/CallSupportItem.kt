/*
 * Lazy-list item that shows the call support banner with appearAnimation(0) and passes clicks to
 * onCallOcean; the item scope argument is unused.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.compose.appearAnimation

internal class CallSupportItem(
	private val onCallOcean: () -> Unit,
) : (@Composable (LazyItemScope) -> Unit) {
	@Composable
	override fun invoke(item: LazyItemScope) {
		CallSupportBanner(modifier = Modifier.appearAnimation(0), onClick = onCallOcean)
	}
}
