/*
 * Renders a full-width loading placeholder, runs a three-argument modifier factory inside
 * Modifier.composed, and shows the receipt-upload dialog. The composed bridge hands the factory
 * the receiver modifier, the current composer and a changed value of zero. The dialog reads the
 * open challan's id from the view model when it composes. Its button opens the system content
 * picker filtered to images. A picked image is uploaded for that challan, and the dialog closes
 * itself only when the upload reports success.
 */
package app.billing.compose

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.SkeletonBox

/** A full-width shimmering block ([SkeletonBox]). */
@Composable
fun LoadingPlaceholder(height: Dp, cornerRadius: Dp, modifier: Modifier = Modifier) =
    SkeletonBox(height = height, modifier = modifier.fillMaxWidth(), cornerRadius = cornerRadius)

/** Modifier.composed(inspectorInfo, factory) with the factory as a lowered class. */
fun composed(modifier: Modifier, inspectorInfo: (InspectorInfo) -> Unit, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
    modifier.composed(inspectorInfo) { factory(this, currentComposer, 0) }

// The receipt-upload dialog: pick a photo of the paid challan's bank receipt and send it for the open challan.

@Composable
fun ReceiptUploadDialog(vm: AppViewModel, onDismiss: () -> Unit) {
    // This is null when no challan is open. The picker callback and the enabled flag of the choose
    // button both check it, so nothing can be uploaded without a challan.
    val challanId = vm.openChallan?.id
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null && challanId != null) vm.uploadReceipt(challanId, uri) { ok -> if (ok) onDismiss() }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Upload receipt photo") },
        text = { Caption("Pay the challan at the bank, then upload a photo of the receipt.") },
        confirmButton = {
            TextButton(onClick = { picker.launch("image/*") }, enabled = challanId != null && !vm.isBusy) { Text("Choose photo") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
