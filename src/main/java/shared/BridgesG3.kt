// The staff screen helpers under the holder name the decompiled staff pieces use.
package shared

object StaffComplaintScreen {
    /** [com.evnoto.billing.staff.parseAmount]: the amount text as a number, 0 when blank or not a number. */
    fun parseAmount(value: String?): Double = com.evnoto.billing.staff.parseAmount(value)
}
