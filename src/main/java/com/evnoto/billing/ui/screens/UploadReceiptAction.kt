/*
 * Zero-argument action that binds one Challan to the onUploadReceipt callback, so a click forwards
 * that exact challan.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.Challan
import kotlin.jvm.functions.Function0

internal class UploadReceiptAction(
    private val onUploadReceipt: (Challan) -> Unit,
    private val challan: Challan,
) : Function0<Unit> {
    override fun invoke() {
        onUploadReceipt(challan)
    }
}
