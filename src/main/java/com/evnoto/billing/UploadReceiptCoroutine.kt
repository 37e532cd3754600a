package com.evnoto.billing

class UploadReceiptCoroutine(private val vm: AppViewModel, private val challanId: String, private val part: okhttp3.MultipartBody.Part) {

    /**
     * The caller's string goes first, followed by challanId and the part.
     */
    suspend fun invoke(s: String) =
        vm.api.uploadReceipt(s, challanId, part)
}
