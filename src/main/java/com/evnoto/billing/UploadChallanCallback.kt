package com.evnoto.billing

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.Challan

class UploadChallanCallback(private val uploadFor: MutableState<Challan?>, private val vm: AppViewModel) : (Uri?) -> Unit {
    override fun invoke(p1: Uri?) {
        val id = uploadFor.value?.id
        if (p1 != null && id != null) vm.runSpeedTest(ReceiptUploadCallback, SendReceiptCoroutine(vm, p1, id))
        // Cleared whether or not a file was picked, so a cancelled pick drops the pending challan.
        uploadFor.value = null
    }
}
