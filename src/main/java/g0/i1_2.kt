// androidx.compose.runtime.OpaqueKey (the library's class is internal, so this is a plain copy)
package g0

class i1_2(@JvmField val key: String) {
    override fun toString(): String = "OpaqueKey(key=$key)"
}
