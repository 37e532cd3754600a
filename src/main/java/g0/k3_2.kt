// androidx.compose.runtime.State
package g0

import androidx.compose.runtime.State

typealias k3_2 = State<*>

/** value getter */
fun State<*>.getValue(): Any? = value

/** value getter on a State passed around untyped (the merged library class may return it as Object) */
fun Any.getValue(): Any? = (this as State<*>).value
