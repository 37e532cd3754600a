// androidx.compose.runtime.State
package g0

import androidx.compose.runtime.State

typealias k3_2 = State<*>

/** value getter */
fun State<*>.getValue(): Any? = value
