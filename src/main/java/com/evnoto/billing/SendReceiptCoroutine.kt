package com.evnoto.billing

import android.net.Uri
import com.evnoto.billing.data.ImageShrink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.sendReceipt(challanId: String, uri: Uri): String {
    // The image is shrunk on Dispatchers.IO instead of the caller's dispatcher. The fixed message is
    // returned only after authedCall returns.
    val jpeg = withContext(Dispatchers.IO) { ImageShrink.INSTANCE.receiptJpeg(context, uri) }
    val part = o5.k_2.g(
        "receipt",
        "receipt.jpg",
        o5.i0_2.b(jpeg, o5.k_2.t("image/jpeg"), 0, jpeg.size),
    )
    authedCall(UploadReceiptCoroutine(this, challanId, part, null))
    return "Receipt sent. Harborline will confirm your payment shortly."
}
