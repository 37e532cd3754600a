// The block of kotlinx.coroutines.withTimeoutOrNull.
package blocks

typealias TimeoutBlock = suspend kotlinx.coroutines.CoroutineScope.() -> Any?
