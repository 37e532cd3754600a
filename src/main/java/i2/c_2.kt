// R8 name for androidx.core.content.ContextCompat (permission check).
package i2

object c_2 {
    /** ContextCompat.checkSelfPermission. */
    @JvmStatic
    fun a(context: android.content.Context, permission: String): Int =
        androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
}
