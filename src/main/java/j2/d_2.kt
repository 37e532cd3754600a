// R8 name for androidx.core.content.ContextCompat (service start).
package j2

object d_2 {
    /** ContextCompat.startForegroundService. */
    @JvmStatic
    fun b(context: android.content.Context, intent: android.content.Intent) {
        androidx.core.content.ContextCompat.startForegroundService(context, intent)
    }
}
