// kotlinx.coroutines.Job
package g5

typealias x0_2 = kotlinx.coroutines.Job
