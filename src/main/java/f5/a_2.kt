// R8 name for kotlin.text.Charsets.
package f5

object a_2 {
    @JvmField
    val a: java.nio.charset.Charset = Charsets.UTF_8
}
