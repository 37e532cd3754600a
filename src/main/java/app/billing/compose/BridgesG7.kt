// The receipt-upload dialog: pick a photo of the paid challan's bank receipt and send it for the open challan.
package app.billing.compose

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.Caption

@Composable
fun ReceiptUploadDialog(vm: AppViewModel, onDismiss: () -> Unit) {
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
