// A step of a data class's hashCode.
package com.evnoto.billing

/**
 * Example: value 5, result 1 and factor 31 give (5 + 1) * 31 = 186; larger products wrap around in
 * Int.
 */
object HashCodes {
    /** (value.hashCode() + result) * factor */
    @JvmStatic
    fun step(value: Long, result: Int, factor: Int): Int = (value.hashCode() + result) * factor
}
