// Names the challan, complaint and apply fragments call, in the form they call them: icons and labels, the month
// state as an IntState, the view model actions' call forms, and composables under their other names.
package com.evnoto.billing.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.Challan
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.data.VoicePlayer
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.StatusBadge
import g0.call

/** The add icon of the month stepper. */
fun getAddIcon(): ImageVector = Icons.Filled.Add

@Composable
fun incrementIcon() = Icon(getAddIcon(), contentDescription = "Add a month")

@Composable
fun decrementIcon() = Icon(Icons.Filled.Remove, contentDescription = "Remove a month")

/** A preset chip's label: "1 year", "1 month", "3 months". */
fun monthOptionLabel(n: Int): String = if (n == 12) "1 year" else n.toString() + " month" + (if (n == 1) "" else "s")

/** The months a new challan covers with their amounts, then the estimated total. */
@Composable
fun CoverageSummary(covered: List<Pair<String, Double>>, estimate: Double) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        covered.forEach { (label, amount) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                AmountText(amount, style = MaterialTheme.typography.bodyMedium)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Estimated total", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            AmountText(estimate, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** A [MutableState] of Int seen as the [MutableIntState] the month actions take. */
internal class IntStateOf(private val state: MutableState<Int>) : MutableIntState {
    override var intValue: Int
        get() = state.value
        set(value) { state.value = value }

    override fun component1(): Int = state.value

    override fun component2(): (Int) -> Unit = { state.value = it }
}

internal fun DecrementMonthsAction(months: MutableState<Int>) = DecrementMonthsAction(IntStateOf(months))
internal fun IncrementMonthsAction(months: MutableState<Int>) = IncrementMonthsAction(IntStateOf(months))
internal fun SetMonthsAction(n: Int, months: MutableState<Int>) = SetMonthsAction(n, IntStateOf(months))
internal fun ConfirmMonthAction(vm: AppViewModel, months: MutableState<Int>, onDismiss: () -> Unit) =
    ConfirmMonthAction(vm, IntStateOf(months), onDismiss)

/** The challan panel ([ChallanPanelContent]) in a column. */
@Composable
internal fun ColumnScope.ChallanPanel(challan: Challan, step: Int, onUpload: () -> Unit, busy: Boolean, onDelete: () -> Unit) =
    with(ChallanPanelContent(challan, step, onUpload, busy, onDelete)) { this@ChallanPanel.invoke() }

/** [StatusBadge] for a status that may be missing (an empty badge then). */
@JvmName("statusBadgeOrEmpty")
@Composable
fun StatusBadge(status: String?) = StatusBadge(status.orEmpty())

/** [ActionButton] that shows a spinner and takes no clicks while [busy]. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, busy: Boolean, icon: ImageVector? = null) =
    ActionButton(text, onClick, modifier, enabled = !busy, loading = busy, icon = icon)

/** The apply banner's action: apply with no area chosen. */
internal typealias ApplyAction = ClearSelectionAction

/** [AreaPicker] for a caller that takes only a chosen package (asking for a recommendation is not offered to it). */
@JvmName("areaPickerWithPlan")
@Composable
fun AreaPicker(vm: AppViewModel, preferredAreaId: String?, onChoose: (CatalogueArea, PublicPlan) -> Unit) =
    AreaPicker(vm, preferredAreaId, onDone = { area: CatalogueArea, plan: PublicPlan? -> if (plan != null) onChoose(area, plan) })

/** [CallSupportBanner] under its other names and argument forms. */
@Composable
fun CallSupportButton(modifier: Modifier = Modifier, onCall: () -> Unit) = CallSupportBanner(onCall, modifier)

@Composable
fun CallSupportBanner(modifier: Modifier, onClick: () -> Unit) = CallSupportBanner(onClick, modifier)

/** The package-change result: closes the sheet on success. */
internal typealias PlanChangeResultHandler = DismissOnTrue

/** [AppViewModel.runGuarded] under the name the challan delete uses. */
fun AppViewModel.authedCall(onDone: (Boolean) -> Unit, block: suspend () -> String) = runGuarded(onDone, block)

/** The challan awaiting the delete confirmation. */
typealias StoredCaller = Challan

/** Dismisses a delete confirmation held as a flag. */
fun ConfirmDeleteReset(confirmDelete: MutableState<Boolean>): () -> Unit = { confirmDelete.value = false }

/** The delete dialog's dismiss label. */
object ScreenComposableLambdas {
    val lambda9: @Composable RowScope.() -> Unit = { Text("Keep it") }
}

/** A text button labelled by [DeleteChallanButtonLabel]. */
@Composable
fun TextButton(onClick: () -> Unit, content: DeleteChallanButtonLabel) = TextButton(onClick) { content() }

/** The challan sheet ([com.evnoto.billing.PaymentPlanDialog]) with an explicit composer. */
fun PaymentPlanDialog(vm: AppViewModel, onDismiss: () -> Unit, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer!!.call { com.evnoto.billing.PaymentPlanDialog(vm, onDismiss) }

/** The sign-out dialog's dismiss label. */
@Composable
fun ConfirmSignOutButtonLabel() = Text("Cancel")

/** [VoicePlayer.play] with [StopPlayingAction] (a Java-typed Function0) as the end callback. */
internal fun VoicePlayer.play(context: Context, id: String, uri: Uri, headers: Map<String, String>, onDone: StopPlayingAction) =
    play(context, id, uri, headers) { onDone() }

/** The runtime's updateChangedFlags (internal in Kotlin), through its Java-visible form. */
fun updateChangedFlags(flags: Int): Int = app.billing.compose.j_2.W1(flags)
