// kotlinx.coroutines.flow.StateFlowImpl (internal; created by MutableStateFlow)
package j5

typealias t0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>

fun t0_2(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)
