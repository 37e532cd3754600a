/*
 * Integer division by five, truncating toward zero: 12 gives 2, -7 gives -1.
 */
package com.evnoto.billing

object IntDivideByFive : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return value / 5
    }
}
