// kotlinx.coroutines.internal.Symbol (R8 merged class, id 1); the library's own class is internal, so this is a plain copy.
package androidx.emoji2.text

class u_2(@JvmField val symbol: String, id: Int) {
    override fun toString(): String = "<$symbol>"
}
