// Names the bill-history, complaint-list, notifications-sheet and connection-panel fragments call, in the forms
// they call them; each hands on to the screens and components that stand in the build.
package com.evnoto.billing.ui.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.AppNotification
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.EmptyState
import com.evnoto.billing.ui.components.SkeletonBox
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary
import g0.call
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

/** [com.evnoto.billing.ui.components.SectionCard] with its content as a decompiled composable lambda. */
@Composable
fun SectionCard(content: Function3<Any?, Composer, Int, Any?>) =
    com.evnoto.billing.ui.components.SectionCard(content = content.castTo<@Composable ColumnScope.() -> Unit>())

/** The empty-state layout (centred, padded column) around given content. */
@Composable
fun EmptyState(content: Function2<Composer, Int, Any?>) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content.castTo<@Composable () -> Unit>()()
    }
}

// The screens' label and placeholder composables as the decompiled lambda values ScreenLambdas wraps.
internal val StaffButtonLabel: (Any?, Composer, Int) -> Unit = { _, c, _ -> c.call { StaffButtonLabel() } }
internal val RetryButtonContent2: (Any?, Composer, Int) -> Unit = { scope, c, _ -> c.call { (scope as RowScope).RetryButtonContent2() } }
internal val IconContent: (Any?, Any?, Composer, Int) -> Unit = { _, _, c, _ -> c.call { IconContent() } }
internal val NotesInputContent: (Any?, Composer, Int) -> Unit = { _, c, _ -> c.call { NotesInputContent() } }
internal val AccountNumberContent: (Composer, Int) -> Unit = { c, _ -> c.call { AccountNumberContent() } }
internal val FullNameTextContent: (Composer, Int) -> Unit = { c, _ -> c.call { FullNameTextContent() } }
internal val ReferenceLabel: (Any?, Composer, Int) -> Unit = { _, c, _ -> c.call { ReferenceLabel() } }
internal val RecommendOneTextContent: (Composer, Int) -> Unit = { c, _ -> c.call { RecommendOneTextContent() } }

/** The Track tab's title ([TrackRequestTitle]) without its list-item receiver. */
internal val TrackRequestTitle: (Composer, Int) -> Unit = { c, _ ->
    c.call { Text("Track your request", color = OceanThemeAccessor.currentOceanColors().textPrimary, style = MaterialTheme.typography.headlineSmall) }
}

/** The dashboard's "See all" button label. */
internal val SeeAllButtonLabel: (Any?, Any?, Composer, Int) -> Unit = { _, _, c, _ -> c.call { Text("See all") } }

/** The request form's title. */
internal val TitleText: (Composer, Int) -> Unit = { c, _ ->
    c.call { Text("Your details", color = OceanThemeAccessor.colors.textPrimary, style = MaterialTheme.typography.headlineSmall) }
}

/** A loading card's skeleton block. */
internal val LoadingPlaceholders: (Composer, Int) -> Unit = { c, _ -> c.call { SkeletonBox(220.dp) } }

/** The request form's address field label. */
internal val InstallationAddressLabelContent: (Composer, Int) -> Unit = { c, _ -> c.call { Text("Installation address") } }

/** The complaints list's empty state, as item content. */
internal val EmptyStateContent: (Any?, Composer, Int) -> Unit = { _, c, _ ->
    c.call { EmptyState(Icons.Outlined.SupportAgent, "No complaints yet", "Tell us what\u2019s wrong and a technician will follow up.") }
}

/** The message shown while no packages are listed yet, as item content. */
internal val EmptyStateMessage: (Any?, Composer, Int) -> Unit = { _, c, _ ->
    c.call { Caption("Packages are being set up. Please check back shortly.") }
}

/** The reference field's label. */
internal val ReferenceNumberPreview: (Composer, Int) -> Unit = { c, _ -> c.call { ReferenceLabel() } }

// The bodies of ScreenComposables2's shared lambdas were lost with the file that declared them, and
// nothing reads those lambdas: each draws nothing.
internal val Lambda1Body: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> }
internal val Lambda2Body: (Any?, androidx.compose.runtime.Composer, Int) -> Unit = { _, _, _ -> }
internal val Lambda3Body: (Any?, androidx.compose.runtime.Composer, Int) -> Unit = Lambda2Body
internal val Lambda4Body: (Any?, androidx.compose.runtime.Composer, Int) -> Unit = Lambda2Body
internal val Lambda5Body: (Any?, androidx.compose.runtime.Composer, Int) -> Unit = Lambda2Body
