package com.evnoto.billing

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.Challan
import androidx.activity.result.ActivityResultLauncher

/** "Upload receipt" callback for a challan: remembers the challan and opens the image picker. */
class ChallanPickCallback(
    private val picker: ActivityResultLauncher<String>,
    private val uploadFor: MutableState<Challan?>,
) : Function1<Challan, Unit> {
    override fun invoke(challan: Challan) {
        // This is set before the picker opens, so it already holds this challan afterwards.
        uploadFor.value = challan
        picker.launch("image/*")
    }
}
