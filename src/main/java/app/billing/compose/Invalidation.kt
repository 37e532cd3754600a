// A copy of androidx.compose.runtime.Invalidation (private in the runtime): an invalidation of a recompose scope at
// location in the slot table.
package app.billing.compose

/**
 * Holds only the slot-table location, fixed at construction; it carries no other state.
 */
class Invalidation(@JvmField val location: Int)
