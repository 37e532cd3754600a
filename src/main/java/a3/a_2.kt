// R8 string-concatenation outline (StringBuilder append chain): hands on to Kotlin string templates.
package a3

object a_2 {
    /** "$a$b$c" (used for the cached APK name "ocean-<versionCode>.apk"). */
    @JvmStatic fun i(a: String, b: Int, c: String): String = "$a$b$c"
}
