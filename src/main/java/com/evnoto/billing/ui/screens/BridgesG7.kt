// Names the bill-history, complaint-list, notifications-sheet and connection-panel fragments call, in the forms
// they call them; each hands on to the screens and components that stand in the build.
package com.evnoto.billing.ui.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.AppNotification
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.ui.components.EmptyState
import g0.castTo

/** The empty bill list of the Bills tab. */
@Composable
fun emptyLedgerContent() = EmptyBillsPanel()

/** The empty challan list of the Challans tab. */
@Composable
fun emptyChallansContent() =
    EmptyState(Icons.Outlined.Receipt, "No challans yet", "Create a challan, pay it at the bank, then upload the receipt.")

/** The new-complaint prompt ([ProblemPanelContent]) as card content. */
internal fun NewComplaintPrompt(onNewComplaint: () -> Unit): @Composable ColumnScope.() -> Unit =
    { ProblemPanelContent(onNewComplaint)(this) }

/** [LazyListScope.item] with the new-complaint item as content. */
internal fun LazyListScope.item(content: ComplaintItem) = item { content(this) }

/** The complaints list's header item. */
internal object ComplaintsScreenLambdas {
    val lambda1: @Composable LazyItemScope.() -> Unit = { ComplaintsHeaderItem() }
}

/** [ComplaintItemLambda] in the (vm, complaints) order, as item content. */
fun ComplaintItemLambda(vm: AppViewModel, items: List<Complaint>): @Composable LazyItemScope.(Int) -> Unit =
    { index -> ComplaintItemLambda(items, vm)(this, index) }

/** An item's entry by index. */
internal typealias ListItemGetter = ItemAccessor

/** LazyListScope.items with the item content as a composable lambda instance. */
fun LazyListScope.items(count: Int, key: (Int) -> Any?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, itemContent.castTo<@Composable LazyItemScope.(Int) -> Unit>())

/** The notification rows for a caller that opens a notification by its type. */
internal fun NotificationItemsContent(items: List<AppNotification>, onOpen: (String) -> Unit, vm: AppViewModel) =
    NotificationItemsContent(items, { n: AppNotification -> onOpen(n.type.orEmpty()) }, vm)

/** Opens the system battery-optimisation settings (as [ConnectionPanelContent] does). */
@Suppress("UNUSED_PARAMETER")
fun OpenBatterySettingsAction(context: Context, scope: ColumnScope): () -> Unit = {
    runCatching { context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** The battery settings button's label. */
val BatterySettingsButtonLabel: @Composable RowScope.() -> Unit = { Text("Battery settings") }
