// String building shared by the data classes' toString and a few messages.
package com.evnoto.billing

object Strings {
    /** "$a$b". */
    @JvmStatic fun concat(a: String, b: String): String = "$a$b"

    /** "$a$b$c" (used for the cached APK name "ocean-<versionCode>.apk"). */
    @JvmStatic fun concat(a: String, b: Int, c: String): String = "$a$b$c"

    /** "$a$b$c" */
    @JvmStatic fun concat(a: String?, b: String?, c: String?): String = "$a$b$c"

    /** StringBuilder(a).append(b, c, d, e) */
    @JvmStatic
    fun builder(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    /** append all four */
    @JvmStatic
    fun append(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        // Mutates and keeps the caller's builder. Nothing is returned, so the caller goes on
        // appending to the same object.
        builder.append(a).append(b).append(c).append(d)
    }

    /** append both, then toString */
    @JvmStatic
    fun appendAndGet(builder: StringBuilder, a: String?, b: String?): String = builder.append(a).append(b).toString()
}
