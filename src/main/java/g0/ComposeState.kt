// R8 name for androidx.compose.runtime.MutableState.
package g0

typealias ComposeState<T> = androidx.compose.runtime.MutableState<T>
