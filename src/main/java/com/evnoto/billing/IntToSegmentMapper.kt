package com.evnoto.billing

/**
 * Slide-in offset for tab changes: one fourteenth of the value passed in.
 */
object IntToSegmentMapper : (Int) -> Int {
    /**
     * Integer division truncates toward zero: 700 gives 50, and -20 gives -1.
     */
    override fun invoke(deltaPx: Int): Int =
        deltaPx / 14
}
