/*
 * Challan record deriving a period label, numeric total and open flag.
 */
package com.evnoto.billing.data

data class Challan(
    val id: String? = null,
    val challanNumber: String? = null,
    val type: String? = null,
    val periodStartMonth: Int? = null,
    val periodStartYear: Int? = null,
    val periodEndMonth: Int? = null,
    val periodEndYear: Int? = null,
    val totalAmount: String? = null,
    val status: String? = null,
    val createdAt: String? = null,
    val reviewedAt: String? = null,
) {
    val periodLabel: String
        get() {
            // A null year renders as nothing in the label.
            val s = monthShort(periodStartMonth)
            val e = monthShort(periodEndMonth)
            val sy = periodStartYear
            val ey = periodEndYear
            val text = when {
                // Equal month and year show one month, so 4/2024 to 4/2024 gives the month then
                // 2024.
                periodStartMonth == periodEndMonth && sy == ey ->
                    "$s ${sy ?: ""}"
                sy == ey -> "$s – $e ${ey ?: ""}"
                else -> "$s ${sy ?: ""} – $e ${ey ?: ""}"
            }
            // trim drops the space left by a null year.
            return text.trim()
        }

    val total: Double get() = amount(totalAmount)

    /**
     * A null or unlisted status yields false.
     */
    val isOpen: Boolean
        get() = status in setOf("DRAFT", "PENDING_APPROVAL", "REJECTED")
}
