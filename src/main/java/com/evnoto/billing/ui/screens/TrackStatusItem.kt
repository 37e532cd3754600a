/*
 * Renders the tracking panel as a single lazy list item by placing TrackStatusPanel inside a
 * SurfaceCard. All six values come in through the constructor and go to the panel unchanged. The
 * instance must therefore be built from the same state holders and scope that the rest of the
 * screen uses.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.SurfaceCard
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy list item that wraps the tracking panel in a card.
 */
internal class TrackStatusItem(
	private val reference: MutableState<String>,
	private val phone: MutableState<String>,
	private val error: MutableState<String?>,
	private val busy: MutableState<Boolean>,
	private val vm: AppViewModel,
	private val scope: CoroutineScope,
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(item: LazyItemScope) {
		SurfaceCard {
			// State holders go in whole, so edits made in the panel reach the caller.
			TrackStatusPanel(reference, phone, error, busy, vm, scope)
		}
	}
}
