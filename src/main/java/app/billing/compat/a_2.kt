// kotlin.jvm.internal.Intrinsics, kotlin.ResultKt and kotlin.enums.EnumEntriesKt members, by short names.
package app.billing.compat

object a_2 {
    /** Intrinsics.areEqual. */
    @JvmStatic
    fun B(first: Any?, second: Any?): Boolean = first == second

    /** ResultKt.createFailure: what is left of a runCatching that swallowed [error]. */
    @JvmStatic
    fun b0(error: Throwable): Any = Result.failure<Any>(error)

    /** The enum entries list built from values(). */
    @JvmStatic
    fun <E : Enum<E>> j0(values: Array<E>): List<E> = values.asList()
}
