// kotlin.jvm.functions.Function0
package w4

typealias a_2 = () -> Any?
