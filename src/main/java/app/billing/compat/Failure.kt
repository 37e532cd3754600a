// kotlin.Result.Failure (internal in the stdlib): what a failed Result holds.
package app.billing.compat

class Failure(@JvmField val exception: Throwable) : java.io.Serializable {
    /**
     * Two failures are equal when their exceptions are equal by the exception's own equals, which
     * matches the hashCode below.
     */
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
