// kotlin.jvm.functions.Function3
package w4

typealias f_2 = (Any?, Any?, Any?) -> Any?
