// The block of kotlinx.coroutines.withTimeoutOrNull.
package app.billing.compat

/**
 * The same suspending receiver-lambda type that setupTimeout takes as its block.
 */
typealias TimeoutBlock = suspend kotlinx.coroutines.CoroutineScope.() -> Any?
