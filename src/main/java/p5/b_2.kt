// R8 name for okhttp3.internal.Util (OkHttp internals): hands on to the library.
package p5

import java.util.concurrent.TimeUnit

object b_2 {
    /** okhttp3.internal.checkDuration: the duration in milliseconds, checked to fit an Int. */
    @JvmStatic fun b(name: String, duration: Long, unit: TimeUnit): Int = okhttp3.internal.checkDuration(name, duration, unit)
}
