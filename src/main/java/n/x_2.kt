// R8 string-concatenation outline (StringBuilder append chain): hands on to Kotlin string templates.
package n

object x_2 {
    /** "$a$b". */
    @JvmStatic fun f(a: String, b: String): String = "$a$b"
}
