package com.evnoto.billing

import android.net.Uri
import com.evnoto.billing.data.ImageShrink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun AppViewModel.sendReceipt(challanId: String, uri: Uri): String {
    // The image is shrunk on Dispatchers.IO instead of the caller's dispatcher. The fixed message is
    // returned only after authedCall returns.
    val jpeg = withContext(Dispatchers.IO) { ImageShrink.INSTANCE.receiptJpeg(context, uri) }
    val part = MultipartBody.Part.createFormData(
        "receipt",
        "receipt.jpg",
        jpeg.toRequestBody("image/jpeg".toMediaType(), 0, jpeg.size),
    )
    authedCall(UploadReceiptCoroutine(this, challanId, part, null))
    return "Receipt sent. Harborline will confirm your payment shortly."
}
