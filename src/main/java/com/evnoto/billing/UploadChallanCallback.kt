/*
 * Handles a picked file: with both a Uri and a pending challan id, it starts the guarded receipt
 * upload, and it always clears the pending challan afterwards.
 */
package com.evnoto.billing

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.Challan

class UploadChallanCallback(private val uploadFor: MutableState<Challan?>, private val vm: AppViewModel) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        val id = uploadFor.value?.id
        if (uri != null && id != null) vm.runGuarded(ReceiptUploadCallback, SendReceiptCoroutine(vm, uri, id))
        uploadFor.value = null
    }
}
