// kotlin.jvm.internal.Intrinsics (B = areEqual, P = checkNotNullParameter, V = compareValues, j0 = enumEntries, k = a static read with no effect)
package z3

object a_2 {
    @JvmStatic
    fun B(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun P(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun j0(values: Array<out Any?>): r4.a_2 = r4.a_2(values.asList())

    @JvmField
    val k: Unit = Unit

    @JvmStatic
    fun <T : Comparable<*>> V(a: T?, b: T?): Int = compareValues(a, b)
}
