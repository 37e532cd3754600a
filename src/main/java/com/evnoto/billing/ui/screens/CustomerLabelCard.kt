/*
 * Wraps CustomerLabelContent in a SurfaceCard as a single lazy-list item; the item scope is not
 * used.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.SurfaceCard

/**
 * Single lazy item: a card whose content is CustomerLabelContent.
 */
internal object CustomerLabelCard : (@Composable (LazyItemScope) -> Unit) {
	@Composable
	override fun invoke(item: LazyItemScope) {
		SurfaceCard(content = CustomerLabelContent)
	}
}
