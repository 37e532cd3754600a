/*
 * Callback that puts its challan into the shared nullable state holding the challan awaiting
 * delete confirmation.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.Challan

class ChallanDeleteRequest(private val confirmDelete: MutableState<Challan?>, private val challan: Challan) : () -> Unit {
    override fun invoke() {
        confirmDelete.value = challan
    }
}
