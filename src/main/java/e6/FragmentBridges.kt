// Context keys of e6.d_2: A = CoroutineExceptionHandler, B = Job.
package e6

val d_2.A: kotlinx.coroutines.CoroutineExceptionHandler.Key get() = kotlinx.coroutines.CoroutineExceptionHandler

val d_2.B: kotlinx.coroutines.Job.Key get() = kotlinx.coroutines.Job
