// kotlin.ranges.coerceIn (g0)
package y

object f1_2 {
    @JvmStatic
    fun g0(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
