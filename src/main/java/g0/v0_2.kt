// androidx.compose.runtime.Invalidation (private in the runtime): an invalidation of a recompose scope at location b in the slot table.
package g0

class v0_2(@JvmField val b: Int)
