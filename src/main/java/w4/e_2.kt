// kotlin.jvm.functions.Function2
package w4

typealias e_2 = (Any?, Any?) -> Any?
