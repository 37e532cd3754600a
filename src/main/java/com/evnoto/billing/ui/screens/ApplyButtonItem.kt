/*
 * Lazy-list item body that renders SwitchBanner, padded 16dp horizontally and wrapped by
 * appearAnimation, with an ApplyAction built from the onApply callback given at construction.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compose.appearAnimation
import kotlin.jvm.functions.Function3
import com.evnoto.billing.ui.call

internal class ApplyButtonItem(
    private val onApply: (Any?) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        composer.call {
        val modifier = appearAnimation(Modifier.padding(horizontal = 16.dp), 6)
        // Keyed on onApply, so the same ApplyAction instance is kept across recompositions until a
        // different callback is passed in.
        SwitchBanner(modifier, remember(onApply) { ApplyAction(onApply) })
        }
    }
}
