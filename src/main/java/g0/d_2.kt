// androidx.compose.runtime.Applier
package g0

typealias d_2 = androidx.compose.runtime.Applier<*>
