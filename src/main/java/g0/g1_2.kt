// androidx.compose.runtime.MutableState
package g0

import androidx.compose.runtime.MutableState

typealias g1_2 = MutableState<*>

/** value setter */
@Suppress("UNCHECKED_CAST")
fun MutableState<*>.setValue(value: Any?) {
    (this as MutableState<Any?>).value = value
}
