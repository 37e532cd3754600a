// Names the screen fragments of this group call, under the forms they call them in; each hands on to
// the readable screen code (GuestScreens, CustomerScreens, home.DashboardScreen) or the components.
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.BillingScreen
import com.evnoto.billing.data.AppNotification
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.data.LedgerEntry
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.data.RequestInfo
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.SectionDivider
import com.evnoto.billing.ui.components.SkeletonBox
import com.evnoto.billing.ui.components.StatusNotice
import com.evnoto.billing.ui.components.StatusTone
import com.evnoto.billing.ui.components.SurfaceCard
import androidx.compose.runtime.internal.ComposableLambda
import app.billing.compose.appearAnimation
import g0.castTo
import kotlinx.coroutines.CoroutineScope
import ledger.LedgerRow

/** The "Customer" label as card content (the private CustomerLabelContent, as a value). */
internal val CustomerLabelContent: @Composable ColumnScope.() -> Unit = { Text(text = "Customer") }

/** Which complaint field voice input is filling. */
enum class ListeningField { Subject, Description }

/** A featured (area, plan) pair, under the name the key lambdas use. */
typealias ComplaintSummary = Pair<CatalogueArea, PublicPlan>

/** A list entry of the key lambda below, and that key lambda. */
typealias StoreInvoice = Any?
typealias StoreKeyForIndex = (Int, Any?) -> Any?

/** Complaint list key: the complaint id, or its hash code when it has none. */
object ComplaintKeyFunction : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = (item as Complaint).id ?: item.hashCode()
}

/** Featured list key: the plan id, or the pair's hash code when the plan has none. */
val PublicPlanKeySelector: (Int, ComplaintSummary) -> Any = { _, pair -> pair.second.id ?: pair.hashCode() }

/** One featured package card; tapping it chooses its area and plan. */
fun AreaPlanItemContent(
    featured: List<Pair<CatalogueArea, PublicPlan>>,
    onChoose: (CatalogueArea, PublicPlan) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val (area, plan) = featured[index]
    PackageCard(area, plan) { onChoose(area, plan) }
}

/** LazyListScope.items with a key lambda typed (Int) -> Any? (the decompiled key classes). */
fun LazyListScope.items(
    count: Int,
    key: (Int) -> Any?,
    contentType: (Int) -> Any?,
    itemContent: @Composable LazyItemScope.(Int) -> Unit,
) = items(count, key.castTo<(Int) -> Any>(), contentType, itemContent)

/** A tracked request as a card ([RequestSummary]). */
@Composable
fun RequestTracker(req: RequestInfo) = RequestSummary(req)

/** The Track tab's lookup form in a card, on the caller's state holders. */
@Composable
fun EmptyStateSection(
    vm: AppViewModel,
    reference: MutableState<String>,
    phone: MutableState<String>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
    scope: CoroutineScope,
) = SurfaceCard { TrackStatusPanel(reference, phone, error, busy, vm, scope) }

/** [TrackStatusPanel]'s fields and button, on the caller's state holders. */
@Composable
fun TrackStatusPanel(
    reference: MutableState<String>,
    phone: MutableState<String>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
    vm: AppViewModel,
    scope: CoroutineScope,
) {
    Column {
        OutlinedTextField(
            reference.value, ReferenceUppercase(reference), Modifier.fillMaxWidth(),
            label = { ReferenceLabel() }, singleLine = true,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        )
        Spacer(Modifier.height(8.dp))
        OutlinedTextField(
            phone.value, PhoneChangeHandler(phone), Modifier.fillMaxWidth(),
            label = { MobileNumberUsedText() }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        )
        error.value?.let { message ->
            StatusNotice(message, StatusTone.Bad, Modifier.padding(top = 10.dp))
        }
        Spacer(Modifier.height(12.dp))
        ActionButton(
            "Track",
            remember(vm, scope) { SubmitClickHandler(busy, error, reference, phone, vm, scope) },
            Modifier.fillMaxWidth(),
            loading = busy.value,
        )
    }
}

/** [RequestStatusPanel] in the (onTrack, open) order. */
@Composable
internal fun ColumnScope.RequestStatusPanel(onTrack: () -> Unit, open: List<Pair<*, *>>) =
    RequestStatusPanel(open.castTo<List<Pair<String, RequestInfo>>>(), onTrack)

/** The ledger rows of one card, a divider between consecutive rows. */
@Composable
fun LedgerEntriesPanel(entries: List<LedgerEntry>) {
    entries.forEachIndexed { i, entry -> LedgerRow(entry); if (i < entries.lastIndex) SectionDivider() }
}

/** Skeleton content of a loading card. */
val placeholderContent: @Composable ColumnScope.() -> Unit = { SkeletonBox(220.dp) }

/** A divider line. */
@Composable
fun Separator(modifier: Modifier) = Box(modifier) { SectionDivider() }

/** The features card: the "why us" points ([LandingInfo]). */
@Composable
fun FeatureList(modifier: Modifier = Modifier) = Box(modifier) { LandingInfo() }

/** The record button's icon: a stop square while recording, else the microphone. */
val MicStateIcon: @Composable AnimatedContentScope.(Boolean) -> Unit = { recording ->
    Icon(if (recording) Icons.Filled.Stop else Icons.Filled.Mic, if (recording) "Stop" else "Record")
}

/** A notification row. */
@Composable
fun NotificationItem(notification: AppNotification, modifier: Modifier, onClick: () -> Unit) =
    widgets.NotificationRow(notification, modifier, onClick)

/** [PlanCard] with an action label and the current-package flag. */
@Composable
fun PlanCard(plan: PublicPlan, onChoose: () -> Unit, actionLabel: String, current: Boolean, modifier: Modifier) {
    SurfaceCard(modifier.padding(horizontal = 16.dp), PaddingValues(0.dp)) {
        PlanCardContent(plan, current, actionLabel, onChoose, plan.isPopular == true)()
    }
}

/** [ConnectionRequestForm] whose caller gets the chosen plan back once the request is sent. */
@Composable
@JvmName("ConnectionRequestFormForPlan")
fun ConnectionRequestForm(vm: AppViewModel, area: CatalogueArea, plan: PublicPlan, onSubmitted: (PublicPlan) -> Unit) {
    ConnectionRequestForm(vm, area, plan, onDone = { _: RequestInfo -> onSubmitted(plan) })
}

/** A summary figure: its label and amount, larger when [emphasis]. */
@Composable
fun BillingScreen.metricCard(label: String, value: Double, modifier: Modifier, emphasis: Boolean) {
    Column(modifier) {
        Caption(label)
        AmountText(value, style = if (emphasis) androidx.compose.material3.MaterialTheme.typography.titleLarge else androidx.compose.material3.MaterialTheme.typography.titleMedium)
    }
}

/** material3 Icon with the tint as a packed colour (ColorScheme.r()). */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) =
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

/** What an apply action gets: the area id to preset, or null for none. */
typealias ApplyTarget = String?

/** [LazyListScope.item] with the content as a composable lambda instance. */
fun LazyListScope.item(content: ComposableLambda) = item(content = content.castTo<@Composable LazyItemScope.() -> Unit>())

/** The landing page's promo carousel item (the plans of the featured pairs). */
fun PlanListItem(plans: List<Pair<*, *>>, onApply: (String?) -> Unit, onSpeedTest: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    PlanCarousel(plans.map { it.second as PublicPlan }, remember(onApply) { ClearApplyAction(onApply) }, onSpeedTest, Modifier.appearAnimation(0))
}

/** The landing page's service tiles item. */
fun QuickActionsItem(onApply: (String?) -> Unit, onSpeedTest: () -> Unit, onTrack: () -> Unit, onCustomerLogin: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ServicesListContent(onApply, onSpeedTest, onTrack, onCustomerLogin)
}

/** The coverage areas item. */
fun AreaListItemContent(areas: List<CatalogueArea>, onApply: (String?) -> Unit): @Composable LazyItemScope.() -> Unit = {
    AreaListItem(areas, onApply)
}

/** The apply banner item at the end of the landing page. */
fun ApplyCallToActionItem(onApply: (String?) -> Unit): @Composable LazyItemScope.() -> Unit = {
    SwitchBanner(Modifier.padding(horizontal = 16.dp)) { onApply(null) }
}

/** Shared item contents of the landing page. */
object LambdaSingletonCache {
    /** The "why us" card. */
    val landingInfoItem: @Composable LazyItemScope.() -> Unit = { LandingInfo() }
}
