/*
 * Returns one eighth of the input, negated unless forward, so 80 gives 10 or -10.
 */
package com.evnoto.billing.ui.screens

class ScrollDeltaCalculator(
    private val forward: Boolean
) : (Int) -> Int {
    override fun invoke(value: Int): Int = if (forward) value / 8 else -value / 8
}
