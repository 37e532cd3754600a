/*
 * Collects small adapters that let the screens call shared composables and view-model actions in
 * the argument order, types and names they use. Most of them reorder or rename parameters, fill in
 * a default, or wrap a call as a lambda value; the rest are small composables such as labels,
 * icons and empty states. The month helpers wrap a MutableState<Int> in IntStateOf, so actions
 * that take a MutableIntState write into the caller's own state. Several values take a Composer by
 * hand and compose their content through call, and others reinterpret a list or lambda with castTo
 * as the type the callee takes.
 */
package com.evnoto.billing.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.billing.compose.appearAnimation
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.BillingScreen
import com.evnoto.billing.data.AppNotification
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.Challan
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.data.LedgerEntry
import com.evnoto.billing.data.Profile
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.data.RequestInfo
import com.evnoto.billing.data.SpeedPhase
import com.evnoto.billing.data.Summary
import com.evnoto.billing.data.VoicePlayer
import com.evnoto.billing.data.amount
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.EmptyState
import com.evnoto.billing.ui.components.SectionDivider
import com.evnoto.billing.ui.components.SkeletonBox
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.components.staggeredEntrance
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.danger
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.call
import com.evnoto.billing.ui.castTo
import java.io.File
import kotlinx.coroutines.CoroutineScope

// Parts of the challan sheet and the complaint and apply screens: icons and labels, the month state as an
// IntState, view model actions, and composables in the argument forms these screens pass.

/** The add icon of the month stepper. */
fun getAddIcon(): ImageVector = Icons.Filled.Add

/**
 * Both stepper icons carry a content description, so screen readers announce adding or removing a
 * month.
 */
@Composable
fun incrementIcon() = Icon(getAddIcon(), contentDescription = "Add a month")

@Composable
fun decrementIcon() = Icon(Icons.Filled.Remove, contentDescription = "Remove a month")

/** A preset chip's label: "1 year", "1 month", "3 months". */
fun monthOptionLabel(n: Int): String = if (n == 12) "1 year" else n.toString() + " month" + (if (n == 1) "" else "s")

/** The months a new challan covers with their amounts, then the estimated total. */
@Composable
fun CoverageSummary(covered: List<Pair<String, Double>>, estimate: Double) {
    // The column has 16 dp of padding on all sides and 6 dp between rows; the covered months come
    // first and the total row always comes last.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each pair destructures into a month label and its amount; an empty list leaves only the
        // Estimated total row.
        covered.forEach { (label, amount) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                AmountText(amount, style = MaterialTheme.typography.bodyMedium)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the label the leftover width, which pushes the amount to the row's
            // end, as in the month rows above.
            Text("Estimated total", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            // The total keeps the month rows' layout but uses titleSmall and SemiBold, so it
            // stands apart from them.
            AmountText(estimate, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** A [MutableState] of Int seen as the [MutableIntState] the month actions take. */
internal class IntStateOf(private val state: MutableState<Int>) : MutableIntState {
    /**
     * Reads and writes go straight to the wrapped state, so the month actions and the composable
     * that owns the MutableState<Int> always see one value.
     */
    override var intValue: Int
        get() = state.value
        set(value) { state.value = value }

    /**
     * component1 returns the value at the moment of the call, not a live view; later reads need
     * intValue again.
     */
    override fun component1(): Int = state.value

    /**
     * The setter from destructuring writes into the wrapped state, just as assigning intValue
     * does.
     */
    override fun component2(): (Int) -> Unit = { state.value = it }
}

/**
 * Each overload wraps the caller's MutableState<Int> in a new IntStateOf and passes it to the
 * overload that takes a MutableIntState; the wrapper reads and writes the original state rather
 * than a copy.
 */
internal fun DecrementMonthsAction(months: MutableState<Int>) = DecrementMonthsAction(IntStateOf(months))
internal fun IncrementMonthsAction(months: MutableState<Int>) = IncrementMonthsAction(IntStateOf(months))
internal fun SetMonthsAction(n: Int, months: MutableState<Int>) = SetMonthsAction(n, IntStateOf(months))
/**
 * ConfirmMonthAction also receives the view model and the dismiss callback unchanged.
 */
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

/**
 * The same banner with the modifier first and the click second; both argument forms end in
 * CallSupportBanner(onClick, modifier).
 */
@Composable
fun CallSupportBanner(modifier: Modifier, onClick: () -> Unit) = CallSupportBanner(onClick, modifier)

/** [AppViewModel.runGuarded] under the name the challan delete uses. */
fun AppViewModel.authedCall(onDone: (Boolean) -> Unit, block: suspend () -> String) = runGuarded(onDone, block)

/** Dismisses a delete confirmation held as a flag. */
fun ConfirmDeleteReset(confirmDelete: MutableState<Boolean>): () -> Unit = { confirmDelete.value = false }

/** The delete dialog's dismiss label. */
object DeleteDialogLabels {
    /**
     * A fixed RowScope label for the button that closes the delete dialog.
     */
    val keepItLabel: @Composable RowScope.() -> Unit = { Text("Keep it") }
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

// Parts of the landing, track and account screens; each hands on to the screen code (GuestScreens,
// CustomerScreens, DashboardScreen) or the components.

/** The "Customer" label as card content (the private CustomerLabelContent, as a value). */
internal val CustomerLabelContent: @Composable ColumnScope.() -> Unit = { Text(text = "Customer") }

/** Which complaint field voice input is filling. */
enum class ListeningField { Subject, Description }

/** A featured (area, plan) pair. */
typealias FeaturedPackage = Pair<CatalogueArea, PublicPlan>

/** A list entry of the key lambda below, and that key lambda. */
typealias ListEntry = Any?
typealias ItemKeyForIndex = (Int, Any?) -> Any?

/** Complaint list key: the complaint id, or its hash code when it has none. */
object ComplaintKeyFunction : (Int, Any?) -> Any {
    // The item must be a Complaint, or the cast throws ClassCastException. A complaint whose id is
    // null is keyed by its hashCode, so it still gets a key; the index plays no part in the key.
    override fun invoke(index: Int, item: Any?): Any = (item as Complaint).id ?: item.hashCode()
}

/** Featured list key: the plan id, or the pair's hash code when the plan has none. */
val PublicPlanKeySelector: (Int, FeaturedPackage) -> Any = { _, pair -> pair.second.id ?: pair.hashCode() }

/** One featured package card; tapping it chooses its area and plan. */
fun AreaPlanItemContent(
    featured: List<Pair<CatalogueArea, PublicPlan>>,
    onChoose: (CatalogueArea, PublicPlan) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val (area, plan) = featured[index]
    PackageCard(area, plan) { onChoose(area, plan) }
}

/** LazyListScope.items with a key lambda typed (Int) -> Any? (the key classes). */
fun LazyListScope.items(
    count: Int,
    key: (Int) -> Any?,
    contentType: (Int) -> Any?,
    itemContent: @Composable LazyItemScope.(Int) -> Unit,
) = items(count, key.castTo<(Int) -> Any>(), contentType, itemContent)

/** The Track tab's lookup form in a card, on the caller's state holders. */
@Composable
fun TrackStatusSection(
    vm: AppViewModel,
    reference: MutableState<String>,
    phone: MutableState<String>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
    scope: CoroutineScope,
) = SurfaceCard { TrackStatusPanel(reference, phone, error, busy, vm, scope) }

/** [RequestStatusPanel] in the (onTrack, open) order. */
@Composable
internal fun ColumnScope.RequestStatusPanel(onTrack: () -> Unit, open: List<Pair<*, *>>) =
    RequestStatusPanel(open.castTo<List<Pair<String, RequestInfo>>>(), onTrack)

/** The ledger rows of one card, a divider between consecutive rows. */
@Composable
fun LedgerEntriesPanel(entries: List<LedgerEntry>) {
    // An empty list draws nothing; a single entry draws one row and no divider, because index 0
    // equals lastIndex.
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

/** [PlanCard] with an action label and the current-package flag. */
@Composable
fun PlanCard(plan: PublicPlan, onChoose: () -> Unit, actionLabel: String, current: Boolean, modifier: Modifier) {
    // The caller's modifier gets 16 dp of horizontal padding and the card gets zero inner padding,
    // so the card's content sets its own spacing.
    SurfaceCard(modifier.padding(horizontal = 16.dp), PaddingValues(0.dp)) {
        // isPopular == true treats a null isPopular as false; PlanCardContent returns content that
        // the trailing () draws at once.
        PlanCardContent(plan, current, actionLabel, onChoose, plan.isPopular == true)()
    }
}

/** [ConnectionRequestForm] whose caller gets the chosen plan back once the request is sent. */
@Composable
@JvmName("ConnectionRequestFormForPlan")
fun ConnectionRequestForm(vm: AppViewModel, area: CatalogueArea, plan: PublicPlan, onSubmitted: (PublicPlan) -> Unit) {
    // The RequestInfo that the form reports is dropped and the plan passed in here is handed back,
    // so onSubmitted gets the same plan the form was opened with.
    ConnectionRequestForm(vm, area, plan, onDone = { _: RequestInfo -> onSubmitted(plan) })
}

/** A summary figure: its label and amount, larger when [emphasis]. */
@Composable
fun BillingScreen.metricCard(label: String, value: Double, modifier: Modifier, emphasis: Boolean) {
    // A caption over an amount in a column; emphasis switches the amount from titleMedium to
    // titleLarge, so the emphasised figure is the larger one.
    Column(modifier) {
        Caption(label)
        AmountText(value, style = if (emphasis) androidx.compose.material3.MaterialTheme.typography.titleLarge else androidx.compose.material3.MaterialTheme.typography.titleMedium)
    }
}

/** material3 Icon with the tint as a packed colour (e.g. ColorScheme.primary.value.toLong()). */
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
object LandingItems {
    /** The "why us" card. */
    val landingInfoItem: @Composable LazyItemScope.() -> Unit = { LandingInfo() }
}

// Parts of the profile, summary, speed-test, complaint and sign-out screens, handed on to the screens and
// components.

/** The value of one account row, as composable content. */
internal fun PlanRowValue(profile: Profile): @Composable () -> Unit = { PlanNameTitle(profile) }
/**
 * Each value factory returns composable content built from the profile; ProfileDetailsPanelContent
 * invokes that content inside the matching InfoRow.
 */
internal fun SpeedRowValue(profile: Profile): @Composable () -> Unit = { PlanSpeedLabel(profile) }
/**
 * A null monthlyBillAmount shows a fixed placeholder caption instead of an amount; a present
 * amount passes through amount before AmountText draws it.
 */
internal fun MonthlyBillRowValue(profile: Profile): @Composable () -> Unit = { profile.monthlyBillAmount?.let { AmountText(amount(it)) } ?: Caption("\u2014") }

/** The complaint categories as a (key, label) list. */
val complaintCategories: List<Pair<String, String>> get() = complaintCategories()

/** [VoiceNoteRecorder] under the report sheet's parameter names. */
@JvmName("voiceNoteRecorderSaved")
@Composable
fun VoiceNoteRecorder(voice: Pair<File, Int>?, onSaved: (File, Int) -> Unit, onDelete: () -> Unit) =
    VoiceNoteRecorder(recording = voice, onRecorded = onSaved, onDiscard = onDelete)

/** A complaint with an optional voice note (file, seconds). */
fun AppViewModel.submitTicket(category: String, subject: String, description: String, voice: Pair<File, Int>?) =
    submitComplaint(category, subject, description, voice?.first, voice?.second)

/** [ComplaintDialog] with initial values that may be missing (the dialog's defaults then). */
@JvmName("complaintDialogOrDefaults")
@Composable
fun ComplaintDialog(vm: AppViewModel, onDismiss: () -> Unit, initialCategory: String?, initialSubject: String?, initialDetails: String?) =
    ComplaintDialog(vm, onDismiss, initialCategory ?: "NO_INTERNET", initialSubject ?: "", initialDetails ?: "")

/** The speed tips card as composable content that takes the composer by hand. */
internal val SpeedTestTipsPanel: (Any?, Composer, Int) -> Unit = { _, composer, _ -> composer.call { SpeedTips() } }

/** The gauge's scale marks, in Mbps. */
object SpeedGauge {
    /**
     * The list is ordered and uneven, running from 0 to 1000 Mbps, and five of its nine marks lie
     * at 50 Mbps or below.
     */
    val Marks: List<Int> = listOf(0, 5, 10, 25, 50, 100, 250, 500, 1000)
}

/** [SpeedGauge] with the needle value named value. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SpeedGauge(value: Double, phase: SpeedPhase, progress: Float, modifier: Modifier = Modifier, marker: Unit = Unit) =
    SpeedGauge(mbps = value, phase = phase, progress = progress, modifier = modifier)

/** The start button shown while no test runs (finished or not, it reads "Go"). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PulsingContent(finished: Boolean, onStart: () -> Unit, marker: Unit = Unit) = PulsingContent(running = false, onClick = onStart)

/** The speed test's start and stop under their short names. */
fun AppViewModel.start() = startSpeedTest()
/**
 * stop ends the test through stopSpeedTest, while start and runSpeedTest both call startSpeedTest
 * and so behave the same.
 */
fun AppViewModel.stop() = stopSpeedTest()

/** The speed test's start in the view-model action's form. */
fun AppViewModel.runSpeedTest() = startSpeedTest()

/** [SpeedVerdict] under the result content's names; a slow-speed report hands on the download speed. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SpeedVerdict(download: Double, upload: Double, ping: Int, jitter: Int, plan: Int?, onReportSlow: (Double) -> Unit, marker: Unit = Unit) =
    SpeedVerdict(down = download, up = upload, pingMs = ping, jitterMs = jitter, packageMbps = plan, onReport = { onReportSlow(download) })

/** The fixed-size skeleton block of a loading list. */
@Composable
fun LoadingBlock(height: Int, cornerRadius: Int) = SkeletonBox(height.dp, cornerRadius = cornerRadius.dp)

/** The billed/paid/due panel as the summary card's content. */
internal fun SummaryContent(summary: Summary): @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = { SummaryPanel(summary)(this) }

/** One figure of the summary panel: its label over the amount; emphasised amounts take the danger colour. */
@Composable
fun RowScope.summaryValue(label: String, amount: Double, color: Color, emphasised: Boolean = false) {
    // weight(1f) gives each figure an equal share of the row, so three figures take a third each.
    Column(Modifier.weight(1f)) {
        Caption(label)
        // emphasised replaces the passed colour with the danger colour; otherwise the caller's
        // colour applies, for example one from summaryColor(onCard).
        AmountText(amount, color = if (emphasised) AppTheme.colors.danger else color)
    }
}

/** The summary figures' colour. */
@Composable
fun summaryColor(onCard: Boolean): Color = if (onCard) AppTheme.colors.textPrimary else Color.White

/** The "All bills" button label. */
internal val seeAllBillsContent: @Composable RowScope.() -> Unit = { AllBillsButtonContent() }

/** The sign-out confirmation's button label. */
internal object SignOutDialogLabels {
    /**
     * A fixed label for the confirming button of the sign-out dialog; the dismissing button uses
     * ConfirmSignOutButtonLabel, which reads Cancel.
     */
    val signOutLabel: @Composable RowScope.() -> Unit = { Text("Sign out") }
}

/** [VoicePlayer.play] with its completion callback named onComplete. */
fun com.evnoto.billing.data.VoicePlayer.play(context: android.content.Context, id: String, uri: android.net.Uri, onComplete: kotlin.jvm.functions.Function0<Unit>) =
    play(context, id, uri, onDone = { onComplete.invoke() })

/** A text button whose click is the sign-out confirmation. */
@Composable
internal fun TextButton(onClick: ConfirmSignOutAction, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.TextButton(onClick = { onClick.invoke() }, content = content)

/** The sign-in tabs' labels. */
internal val NonStaffTabLabel: @Composable () -> Unit = { Text("Customer") }
/**
 * Fixed labels for the customer and staff sign-in tabs; neither depends on any state.
 */
internal val StaffTabLabel: @Composable () -> Unit = { Text("Staff") }

/** Enters staff mode and clears any shown error. */
internal class ResetStaffStateAction(
    private val staff: androidx.compose.runtime.MutableState<Boolean>,
    private val error: androidx.compose.runtime.MutableState<String?>,
) : () -> Unit {
    /**
     * Both holders are set in one call, so entering staff mode never leaves an error from the
     * other mode on screen.
     */
    override fun invoke() {
        staff.value = true
        error.value = null
    }
}

/** Leaves staff mode and clears any shown error (as the file-private ResetStaffState does). */
internal class LeaveStaffModeAction(
    private val staff: androidx.compose.runtime.MutableState<Boolean>,
    private val error: androidx.compose.runtime.MutableState<String?>,
) : () -> Unit {
    /**
     * The mirror of ResetStaffStateAction: it sets staff to false and the error to null, so
     * switching back also starts with no error.
     */
    override fun invoke() {
        staff.value = false
        error.value = null
    }
}

/** The staggered entrance under the name the dashboard sections use. */
fun Modifier.staggered(index: Int): Modifier = staggeredEntrance(index)

/** [com.evnoto.billing.ui.components.SectionHeader] with the see-all button as its action. */
@Composable
fun SectionHeader(title: String, modifier: Modifier, action: SeeAllBillsButton) =
    com.evnoto.billing.ui.components.SectionHeader(title, modifier) { action() }


/** The staff console's "Sign out" label as screen content. */
@Composable
internal fun SignOutButtonContent() = com.evnoto.billing.staff.SignOutButtonContent(androidx.compose.runtime.currentComposer, 0)

/** The background-permission prompt (as the file-private BackgroundPermissionContent shows it). */
@Composable
internal fun BackgroundPermissionNotice() {
    // A fixed label in labelLarge; it reads no permission state of its own.
    Text(
        text = "Calls not ringing? Allow Brightline to run in the background",
        style = androidx.compose.material3.MaterialTheme.typography.labelLarge,
    )
}

/** The "Cancel" label (as the CancelButtonLabel object shows it) as row content. */
@Composable
fun RowScope.CancelButtonLabel() {
    // The same text as ConfirmSignOutButtonLabel, but declared on RowScope so it fits a button's
    // content slot.
    Text("Cancel")
}

// Parts of the bill history, complaint list, notifications sheet and connection panel; each hands on to the
// screens and components.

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
internal object ComplaintListItems {
    /**
     * Header content for the complaints list; ComplaintsHeaderItem draws it with the item scope as
     * its receiver.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = { ComplaintsHeaderItem() }
}

/** [ComplaintItemContent] in the (vm, complaints) order, as item content. */
fun ComplaintItemContent(vm: AppViewModel, items: List<Complaint>): @Composable LazyItemScope.(Int) -> Unit =
    { index -> ComplaintItemContent(items, vm)(this, index) }

/** LazyListScope.items with the item content as a composable lambda instance. */
fun LazyListScope.items(count: Int, key: (Int) -> Any?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, itemContent.castTo<@Composable LazyItemScope.(Int) -> Unit>())

/** The notification rows for a caller that opens a notification by its type. */
internal fun NotificationItemsContent(items: List<AppNotification>, onOpen: (String) -> Unit, vm: AppViewModel) =
    NotificationItemsContent(items, { n: AppNotification -> onOpen(n.type.orEmpty()) }, vm)

/** Opens the system battery-optimisation settings (as [ConnectionPanelSection] does). */
@Suppress("UNUSED_PARAMETER")
fun OpenBatterySettingsAction(context: Context, scope: ColumnScope): () -> Unit = {
    runCatching { context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** The battery settings button's label. */
val BatterySettingsButtonLabel: @Composable RowScope.() -> Unit = { Text("Battery settings") }

/** [com.evnoto.billing.ui.components.SectionCard] with its content as a composable lambda instance. */
@Composable
fun SectionCard(content: Function3<Any?, Composer, Int, Any?>) =
    com.evnoto.billing.ui.components.SectionCard(content = content.castTo<@Composable ColumnScope.() -> Unit>())

/** The empty-state layout (centred, padded column) around given content. */
@Composable
fun EmptyState(content: Function2<Composer, Int, Any?>) {
    // Centres the given content horizontally in a full-width column with 24 dp of side padding and
    // 32 dp of vertical padding.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Function2 is reinterpreted as a composable with no arguments and invoked, so the
        // content is composed as this column's child.
        content.castTo<@Composable () -> Unit>()()
    }
}

// The screens' label and placeholder composables as the composer-taking lambda values ScreenLambdas wraps.
internal val StaffButtonLabel: (Any?, Composer, Int) -> Unit = { _, c, _ -> c.call { StaffButtonLabel() } }
/**
 * The scope argument is cast to RowScope, so this value must be invoked with a RowScope receiver;
 * any other scope throws.
 */
internal val RetryButtonLabel: (Any?, Composer, Int) -> Unit = { scope, c, _ -> c.call { (scope as RowScope).RetryButtonLabel() } }
/**
 * Like the values around it, IconContent ignores its leading arguments and the changed flags and
 * composes its content through call on the composer it is given.
 */
internal val IconContent: (Any?, Any?, Composer, Int) -> Unit = { _, _, c, _ -> c.call { IconContent() } }
internal val NotesInputContent: (Any?, Composer, Int) -> Unit = { _, c, _ -> c.call { NotesInputContent() } }
/**
 * The two-argument forms take no scope at all and fit slots typed (Composer, Int) -> Unit.
 */
internal val AccountNumberContent: (Composer, Int) -> Unit = { c, _ -> c.call { AccountNumberContent() } }
internal val FullNameTextContent: (Composer, Int) -> Unit = { c, _ -> c.call { FullNameTextContent() } }
/**
 * ReferenceLabel composes the same label as ReferenceNumberPreview below; this one takes a scope
 * argument and the other does not.
 */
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

// The bodies of EmptyComposables's shared lambdas: nothing reads those lambdas, and each draws nothing.
internal val NoContent: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> }
/**
 * The scoped form accepts a scope argument and discards it, so it fits slots that pass one.
 */
internal val NoScopedContent: (Any?, androidx.compose.runtime.Composer, Int) -> Unit = { _, _, _ -> }
