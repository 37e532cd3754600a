// A copy of androidx.compose.runtime.OpaqueKey, which the library keeps internal.
package app.billing.compose

class OpaqueKey(@JvmField val key: String) {
    /**
     * For key "abc" this returns the text OpaqueKey(key=abc).
     */
    override fun toString(): String = "OpaqueKey(key=$key)"
}
