// The foundation layouts' measure policies and the ui layout's modifier materializer, which the libraries keep
// internal, and Spacer, for callers with an explicit composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.evnoto.billing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/**
 * Goes through Composer.call because the library function is composable, so the composer given
 * must be in the middle of composing.
 */
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
    composer.call { androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) }

/**
 * The column counterpart of rowMeasurePolicy, with the arrangement and alignment axes swapped.
 */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
    composer.call { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }

/**
 * The library remembers the policy, so it is reused for as long as alignment and
 * propagateMinConstraints stay equal. When propagateMinConstraints is true, the incoming minimum
 * constraints are passed on to the children.
 */
fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
    composer.call { androidx.compose.foundation.layout.rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }

/** The layout's modifier materializer: sets [modifier], materialized with the composer's locals, on the node. */
fun modifierMaterializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = { _, composer, _ ->
    Updater<ComposeUiNode>(composer).set(composer.materialize(modifier), ComposeUiNode.SetModifier)
}

/**
 * changed is never read. The library Spacer always runs under the force flag of Composer.call, so
 * it is never skipped.
 */
@Suppress("UNUSED_PARAMETER")
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }
