// kotlin.jvm.functions.Function1 (n0 = invoke)
package w4

fun interface c_2 : (Any?) -> Any? {
    fun n0(p1: Any?): Any?

    override fun invoke(p1: Any?): Any? = n0(p1)
}
