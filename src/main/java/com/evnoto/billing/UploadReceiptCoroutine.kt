/*
 * Uploads one multipart receipt for the bound challan id, using the caller's authorization value.
 */
package com.evnoto.billing

class UploadReceiptCoroutine(private val vm: AppViewModel, private val challanId: String, private val part: okhttp3.MultipartBody.Part) {

    suspend fun invoke(auth: String) =
        vm.api.uploadReceipt(auth, challanId, part)
}
