/*
 * Keeps one caption's text, resolved modifier and flags, so invoking it with a composer redraws
 * that caption alone through the explicit Caption overload.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class CaptionRenderer(
    private val text: String,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is always set on the stored flags before they are passed on to Caption;
        // defaultFlags pass through unchanged.
        Caption(text, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
