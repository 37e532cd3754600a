// kotlinx.coroutines.internal.Symbol (internal in the library): a named marker value.
package app.billing.compat

class Symbol(@JvmField val symbol: String, id: Int) {
    /**
     * Wraps the name in angle brackets, so Symbol("DONE", 0) prints <DONE>.
     */
    override fun toString(): String = "<$symbol>"
}
