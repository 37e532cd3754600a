/*
 * Lays out a scrollable review sheet for one payment submission: customer heading, challan line
 * and amount, then the receipt image fetched for id from the admin payments endpoint using the
 * current auth token. Three states owned by the caller choose and feed the controls below the
 * image. Non-admins get only a notice. Admins get the amount field with an approve button or, once
 * rejecting is true, a reason field with a reject button. Both handlers are built from the state
 * objects themselves rather than from their current strings.
 */
package com.evnoto.billing.staff

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.Submission
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.LabeledSection
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone
import com.evnoto.billing.ui.components.formatRupees
import com.evnoto.billing.ui.theme.OceanTheme
import com.evnoto.billing.ui.theme.danger
import com.evnoto.billing.ui.theme.onSurfaceVariant
import com.evnoto.billing.ui.theme.text

/** Bottom-sheet body for reviewing a bank receipt; admins can approve or reject it here. */
@Composable
fun BankReceiptSheetContent(
    submission: Submission,
    context: Context,
    vm: StaffViewModel,
    id: String,
    amountState: MutableState<String>,
    rejectingState: MutableState<Boolean>,
    reasonState: MutableState<String>,
    onDismiss: () -> Unit,
) {
    // The delegates read and write straight through to the caller's states, so the caller, not
    // this composable, decides when amount, mode and reason are cleared.
    var amount by amountState
    var rejecting by rejectingState
    var reason by reasonState
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)
            .navigationBarsPadding(),
    ) {
        // Falls back to "Receipt" when there is no challan or no customer.
        Text(
            (submission.challan?.customer?.fullName ?: "Receipt"),
            color = OceanTheme.colors.text,
            style = MaterialTheme.typography.titleLarge,
        )
        // Missing parts become empty text, so the separator and label always show. With no code
        // and challan number 42 it reads " · Challan 42".
        Text(
            "${submission.challan?.customer?.customerCode ?: ""} · Challan ${submission.challan?.challanNumber ?: ""}",
            color = OceanTheme.colors.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(12.dp))
        LabeledSection("Challan amount") {
            // totalAmount may be null here because the challan is optional, and it goes through
            // parseAmount before formatting.
            Text(formatRupees(parseAmount(submission.challan?.totalAmount)))
        }
        Spacer(Modifier.height(12.dp))
        // This is plain concatenation, so BASE_URL needs its trailing slash. For id 7 the path
        // ends in payments/7/receipt.
        val receiptUrl = "${OceanApi.BASE_URL}api/admin/payments/$id/receipt"
        // Auth.token is sent unchanged as the Authorization header value. The request is rebuilt
        // on each recomposition.
        val request = ImageRequest.Builder(context)
            .data(receiptUrl)
            .addHeader("Authorization", Auth.token)
            .crossfade(true)
            .build()
        // A spinner shows while loading and a text line on failure. FillWidth scales the image to
        // the sheet's width, with height following its aspect ratio, and the background fills the
        // clipped box until the image appears.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = "Bank receipt",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            loading = { CircularProgressIndicator() },
            error = { Text("Couldn't load receipt") },
            contentScale = ContentScale.FillWidth,
        )
        Spacer(Modifier.height(16.dp))
        // The admin check comes first, so non-admins see only this notice even when rejecting is
        // true.
        if (!vm.isAdmin) {
            StatusLabel("Only an admin can approve or reject receipts. You can check it here and tell them.", StatusTone.Neutral)
        } else if (!rejecting) {
            // The Decimal keyboard only suggests input; ApproveReceiptAction checks the typed
            // amount before approving.
            OutlinedTextField(
                value = amount,
                onValueChange = { amount = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Amount received (Rs)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                shape = MaterialTheme.shapes.medium,
            )
            Spacer(Modifier.height(12.dp))
            ActionButton(
                "Approve payment",
                loading = vm.busy,
                modifier = Modifier.fillMaxWidth(),
                onClick = ApproveReceiptAction(amountState, vm, id, onDismiss),
            )
            // This only flips the mode. The typed amount stays in amountState for when the approve
            // form returns.
            TextButton(onClick = { rejecting = true }, modifier = Modifier.fillMaxWidth()) {
                Text("Reject")
            }
        } else {
            OutlinedTextField(
                value = reason,
                onValueChange = { reason = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Reason") },
                minLines = 2,
                shape = MaterialTheme.shapes.medium,
            )
            Spacer(Modifier.height(12.dp))
            // The button is disabled while vm.busy is true, so it can't be tapped again while the
            // view model reports busy.
            Button(
                onClick = SubmitReasonAction(reasonState, vm, id, onDismiss),
                enabled = !vm.busy,
                colors = ButtonDefaults.buttonColors(containerColor = OceanTheme.colors.danger),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Reject payment")
            }
            // Returns to the approve form. The reason text stays in reasonState, so reopening the
            // reject form shows it again.
            TextButton(onClick = { rejecting = false }, modifier = Modifier.fillMaxWidth()) {
                Text("Cancel")
            }
        }
    }
}
