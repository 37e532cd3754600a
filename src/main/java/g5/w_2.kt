// kotlinx.coroutines.CoroutineScope
package g5

typealias w_2 = kotlinx.coroutines.CoroutineScope
