/*
 * Connects the staff screens and handlers to the view model, the API and Compose slot types. Many
 * entries only reinterpret a value with castTo, such as an untyped MutableState<Any?> or a String
 * screen state, so each caller must hold the type the target expects. View-model accessors such as
 * getCustomers, setCustomers and setCalls expose plain properties whose null value means not
 * loaded yet, and the loaders rely on that. Composable wrappers call material3 and project
 * components with fewer arguments and drop the rest. invokeContentThenStartGroups leaves two
 * groups open, and its caller must close them.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.billing.compat.AddConnectionSheet
import app.billing.compat.CustomerListScreen
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.evnoto.billing.call.CallManager
import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.CallCustomer
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.data.Page
import com.evnoto.billing.data.StaffApi
import com.evnoto.billing.data.StaffArea
import com.evnoto.billing.data.StaffCall
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.data.Submission
import com.evnoto.billing.ui.components.SkeletonList
import com.evnoto.billing.ui.components.StatusInfo
import com.evnoto.billing.ui.theme.OceanColors
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.call
import com.evnoto.billing.ui.castTo
import java.io.File
import kotlinx.coroutines.CoroutineScope

// Adapters between the staff pieces and the members, screens and compose slots they call: type names, view model
// accessors, composables with the arguments the pieces pass, and the slot lambdas of the lowered pieces.

/** [StaffApi.addConnection] with the body handed on as it is, even when null. */
suspend fun StaffApi.addConnection(auth: String, id: String, body: Map<String, Any?>?): ApiEnvelope<StaffCustomer> =
    addConnection(auth, id, body.castTo<Map<String, Any?>>())

/** The add-connection sheet ([AddConnectionSheet]) run from a restart lambda. */
fun AddConnectionSheetScreen(vm: StaffViewModel, customerId: String, onDismiss: () -> Unit, onAdded: () -> Unit, composer: Composer, changed: Int) =
    composer.call { AddConnectionSheet(vm, customerId, onDismiss, onAdded) }

/** [ShowAddingAction] for a state held untyped. */
fun ShowAddingAction(adding: MutableState<Any?>): () -> Unit = ShowAddingAction(adding.castTo<MutableState<Boolean>>())

/** [StaffViewModel.areas] as a call. */
fun StaffViewModel.getAreas(): List<StaffArea> = areas

/** Closes the area menu, then hands the chosen area on. */
fun AreaSelectAction(onArea: (StaffArea) -> Unit, area: StaffArea, areaOpen: MutableState<Boolean>): () -> Unit =
    { areaOpen.value = false; onArea(area) }

/** [app.billing.compat.ConnectionScreen] with the call handed on as (customer id, name, code), as the screen router does. */
@Composable
fun ConnectionScreen(
    vm: StaffViewModel,
    id: String,
    onBack: () -> Unit,
    onCall: (String, String, String) -> Unit,
    onCash: (String) -> Unit,
    onOpen: (String) -> Unit,
) = app.billing.compat.ConnectionScreen(
    vm, id, onBack, { customer, _ -> CustomerCallAction(onCall, customer.id ?: id, customer)() }, onCash, onOpen,
)

/** material3 Text coloured with the palette's text role. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: OceanColors, style: TextStyle) =
    androidx.compose.material3.Text(text, modifier, color = color.textPrimary, style = style)

/** [com.evnoto.billing.ui.components.AmountText] with the amount named value. */
@Composable
fun AmountText(value: Double, style: TextStyle) = com.evnoto.billing.ui.components.AmountText(value, style = style)

/** material3 Text of a text that may be missing (shown empty). */
@Composable
fun Text(text: String?) = androidx.compose.material3.Text(text.orEmpty())

/** The area list call ([AreaLoader]) as the block [StaffViewModel.callAuthed] takes; the second argument is not used. */
@Suppress("UNUSED_PARAMETER")
internal fun AreaLoader(vm: StaffViewModel, unused: Any?): suspend (String) -> ApiEnvelope<List<StaffArea>> = { AreaLoader(vm)(it) }

/** Sets [StaffViewModel.areas]. */
fun StaffViewModel.setAreas(list: List<StaffArea>) { areas = list }

/** [StaffViewModel.customers] as a call. */
fun StaffViewModel.getCustomers(): List<StaffCustomer>? = customers

/** Sets [StaffViewModel.customers]. */
fun StaffViewModel.setCustomers(list: List<StaffCustomer>?) { customers = list }

/** Sets [StaffViewModel.customersTotal]. */
fun StaffViewModel.setCustomersTotal(total: Int) { customersTotal = total }

/** One page of the customer search ([StaffApi.customers]); an empty page when the answer holds none. */
suspend fun loadCustomersPage(vm: StaffViewModel, q: String): Page<StaffCustomer> = vm.call { vm.api.customers(it, q) }.data ?: Page()

/** A page read where its envelope's data was expected: the page itself. */
val <T> Page<T>.data: Page<T> get() = this

/** Opens [complaint]: the open state (typed Boolean where it is passed on) receives the complaint itself. */
fun ComplaintClickAction(open: MutableState<Boolean>, complaint: StaffComplaint): () -> Unit =
    { open.castTo<MutableState<StaffComplaint?>>().value = complaint }

/** The complaint list key ([ComplaintIdSelector]) for any item. */
internal val ComplaintKeyMapper: (Any?) -> Any? = ComplaintIdSelector.castTo()

/** LazyListScope.items with key and content type as built by the list builders, and item content as a lowered class. */
fun LazyListScope.items(count: Int, key: (Int) -> Any?, contentType: (Int) -> Any?, itemContent: (LazyItemScope, Int, Composer, Int) -> Unit) =
    items(count, key.castTo<(Int) -> Any>(), contentType) { index -> itemContent(this, index, currentComposer, 0) }

/** material3 clickable Surface with a packed colour. */
@Composable
fun Surface(onClick: () -> Unit, shape: Shape, color: Long, border: BorderStroke?, content: @Composable () -> Unit) =
    androidx.compose.material3.Surface(onClick = onClick, shape = shape, color = Color(color.toULong()), border = border, content = content)

/** [ClearCustomerFormAction] for states held untyped. */
fun ClearCustomerFormAction(customer: MutableState<Any?>, amount: MutableState<Any?>, outstanding: MutableState<Any?>): () -> Unit =
    ClearCustomerFormAction(customer.castTo<MutableState<StaffCustomer?>>(), amount.castTo<MutableState<String>>(), outstanding.castTo<MutableState<Double?>>())

/** Runs a lowered composable class (Function2 of composer and flags) in place. */
@Composable
operator fun ((Composer, Int) -> Unit).invoke() = this(currentComposer, 0)

/** `Piece(args)()` where Piece is a composable function: the call draws it, the trailing () adds nothing. */
operator fun Unit.invoke() = Unit

/** Calls [customer] back: (customer id, name or "Customer", code or ""); the file-private class of this name does the same. */
fun CallCustomerClickAction(onCall: (String?, String, String) -> Unit, customer: CallCustomer?): () -> Unit =
    { onCall(customer?.id, customer?.fullName ?: "Customer", customer?.customerCode.orEmpty()) }

/** The area field's composable singletons: its label, "Coverage area". */
internal object AreaComposableSingletons {
    /**
     * Built once, on first access of the object, and shared by every area field.
     * composableLambdaInstance wraps CoverageAreaLabelContent under the given number as its group
     * key, with tracking turned off, so the instance is not registered for invalidation the way a
     * tracked one is; the block never changes here. The property is typed Any, so the slot that
     * receives it has to cast it to its composable function type before calling it.
     */
    val coverageAreaLabel: Any = composableLambdaInstance(-1311541577, false, CoverageAreaLabelContent)
}

/** [AreaOpenSwitchContent] as slot content of the area field. */
fun AreaOpenSwitchIcon(areaOpen: MutableState<Boolean>): (Composer, Int) -> Unit =
    { composer, _ -> composer.call { AreaOpenSwitchContent(areaOpen) } }

/** The area menu items ([AreaDropdownContent]) as menu content; an area with a null id reaches onArea as "". */
fun AreaDropdownContent(vm: StaffViewModel, areaOpen: MutableState<Boolean>, onArea: (String) -> Unit): (ColumnScope, Composer, Int) -> Unit =
    { scope, composer, _ -> composer.call { with(scope) { AreaDropdownContent(vm, areaOpen) { area: StaffArea -> onArea(area.id ?: "") } } } }

/** One complaint of the complaints list. */
typealias ComplaintItem = StaffComplaint

/** [showStatusChip] on the screens facade. */
@Composable
fun StaffScreens.showStatusChip(info: StatusInfo) = com.evnoto.billing.staff.showStatusChip(info)

/** The pending bank receipts (first page of 50). */
suspend fun StaffViewModel.loadPendingPayments(): ApiEnvelope<Page<Submission>> = call { api.pendingPayments(it) }

/** A draft keeps no plan name (the plan is known by [ConnectionDraft.getPlanId]): always "". */
val ConnectionDraft.planName: String get() = ""

/** A copy with another plan; [planName] is not kept (see [ConnectionDraft.planName]). */
@Suppress("UNUSED_PARAMETER")
fun ConnectionDraft.copy(planId: String = this.planId, planName: String): ConnectionDraft = ConnectionDraft(areaId, planId, amount)

/** A draft for area [areaId] with no plan and no amount yet. */
fun ConnectionDraft(areaId: String): ConnectionDraft = ConnectionDraft(areaId, 6)

/** No sub-screen open: the tabs show. */
val ScreenBlank: StaffScreen? = null

/** The back-arrow title row ([app.billing.compat.ScreenHeader]); without [onBack] the arrow does nothing. */
@Composable
internal fun StaffComposables.showScreenHeader(title: String, onBack: (() -> Unit)?, subtitle: String?) =
    app.billing.compat.ScreenHeader(title, onBack ?: {}, subtitle)

/** The add-customer form ([app.billing.compat.AddCustomerScreen]); [onDone] gets the new customer's id. */
@Composable
fun AddCustomerScreen(vm: StaffViewModel, onBack: () -> Unit, onDone: (String) -> Unit) =
    app.billing.compat.AddCustomerScreen(vm, onBack) { created: CreatedCustomer -> CreatedCustomerHandler(created, onDone)() }

/** Opens the receipt sheet for a tapped submission. */
@Suppress("UNUSED_PARAMETER")
fun SubmissionClickAction(open: MutableState<Boolean>, submission: Submission): () -> Unit = { open.value = true }

// The blocks of [StaffComposableSingletons], as the composable lambdas its entries wrap.

/** [OpenButtonContent] as button content. */
internal val OpenButtonSlot: @Composable RowScope.() -> Unit = { OpenButtonContent() }

/** [QuickActionsHeader] as a list item. */
internal val QuickActionsHeaderItem: @Composable LazyItemScope.() -> Unit = { QuickActionsHeader() }

/** [HandBackButtonText] as button content. */
internal val HandBackButtonSlot: @Composable RowScope.() -> Unit = { HandBackButtonText() }

/** [CallingNowItem] as a list item. */
internal val CallingNowListItem: @Composable LazyItemScope.() -> Unit = { CallingNowItem() }

/** [DeclineButtonLabel] as button content. */
internal val DeclineButtonSlot: @Composable RowScope.() -> Unit = { DeclineButtonLabel() }

/** [AnswerButtonContent] as button content. */
internal val AnswerButtonSlot: @Composable RowScope.() -> Unit = { AnswerButtonContent() }

/** [RecentCallsItem] as a list item. */
internal val RecentCallsListItem: @Composable LazyItemScope.() -> Unit = { RecentCallsItem() }

/** [EmptyCallsItem] as a list item. */
internal val EmptyCallsListItem: @Composable LazyItemScope.() -> Unit = { EmptyCallsItem() }

/** The [CallBackButton] icon as icon-button content. */
internal val CallBackButtonIcon: @Composable () -> Unit = { CallBackButton()() }

/** [PaymentsLoadingItem] as the content of an indexed list item. */
internal val PaymentsLoadingSlot: @Composable LazyItemScope.(Int) -> Unit = { PaymentsLoadingItem(this, it) }

/** [NoReceiptsItem] as a list item. */
internal val NoReceiptsListItem: @Composable LazyItemScope.() -> Unit = { NoReceiptsItem() }

/** [ReceiptImageFallback] as the error slot of the receipt image. */
internal val ReceiptImageErrorSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { ReceiptImageFallback() }

/** [AmountReceivedFieldContent] as a field label. */
internal val AmountReceivedLabel: @Composable () -> Unit = { AmountReceivedFieldContent() }

/** [RejectReceiptButton] as button content. */
internal val RejectReceiptSlot: @Composable RowScope.() -> Unit = { RejectReceiptButton() }

/** [RejectionReasonText] as a field label. */
internal val RejectionReasonLabel: @Composable () -> Unit = { RejectionReasonText() }

/** [RejectButtonLabel] as button content. */
internal val RejectButtonSlot: @Composable RowScope.() -> Unit = { RejectButtonLabel() }

/** [BackButtonContent] (a lowered restart lambda) as slot content. */
internal val BackButtonSlot: @Composable RowScope.() -> Unit = { BackButtonContent(currentComposer, 0) }

/** The call-back icon ([StaffComposableSingletons.callBackIcon]) as icon-button content. */
val StaffComposableSingletons.callBackIconSlot: @Composable () -> Unit get() = callBackIcon.castTo()

/** The payment list's loading row ([StaffComposableSingletons.paymentsLoadingRow]) as item content. */
val StaffComposableSingletons.paymentsLoadingSlot: @Composable LazyItemScope.(Int) -> Unit get() = paymentsLoadingRow.castTo()

/** The payment list's empty row ([StaffComposableSingletons.noReceipts]) as item content. */
val StaffComposableSingletons.noReceiptsSlot: @Composable LazyItemScope.() -> Unit get() = noReceipts.castTo()

/** The submission list key ([SubmissionIdSelector]) for any item. */
internal val SubmissionKeyMapper: (Any?) -> Any? = SubmissionIdSelector.castTo()

/** [OutstandingAmountText] for a state held untyped, drawn in place. */
@Composable
fun OutstandingAmountText(outstanding: MutableState<Any?>) = OutstandingAmountText(outstanding.castTo<MutableState<Double?>>())()

/** Stores the loaded call history. */
fun setCalls(vm: StaffViewModel, calls: List<StaffCall>) {
    // LoadCallsTask passes the loaded items here, or an empty list when a load fails before any
    // success. A non-null value marks the history as loaded, and later failures keep it. Example:
    // a first load of 5 calls stores 5, a failing reload leaves those 5, and a failure with
    // nothing loaded yet stores an empty list.
    vm.calls = calls
}

/** The call history call ([FetchCallsAction]) run with the token, its list handed back in the envelope of the api. */
suspend fun StaffViewModel.callAuthed(action: FetchCallsAction): ApiEnvelope<Page<StaffCall>> =
    callAuthed { ApiEnvelope(data = Page(items = action(it))) }

/** [AreaListLoader] as a coroutine block; the second argument is not used. */
internal fun AreaListLoader(vm: StaffViewModel, unused: Any?): suspend CoroutineScope.() -> Unit =
    { AreaListLoader(vm).run() }

// Pieces the tab router StaffTabsContent, the lowered top bar StaffTopBarContent and StaffCallsListContent call.

/** The tabs of the tab router [StaffTabsContent]; [StaffConsoleContent] uses [StaffTab]. */
enum class StaffTabsContentTab { CUSTOMERS, COMPLAINTS, CALL, SUBMISSIONS, STATUS }

/** The screens of the tab router [StaffTabsContent]; [StaffConsoleContent] uses [StaffScreen]. */
enum class StaffTabsContentScreen { BLANK, COMPLAINT_DETAIL, SUBSCRIPTION_PICKER }

/** The router's customers tab: the customer list ([CustomerListScreen]); adding sets the blank screen. */
@Composable
fun showCustomersTab(vm: StaffViewModel, onClose: () -> Unit, onBlank: () -> Unit, onTab: (StaffTabsContentTab) -> Unit) =
    CustomerListScreen(vm, onAdd = onBlank, onOpen = { onClose() })

/** The router's status tab: the home tab ([StaffScreens.showHome]). */
@Composable
fun showHomeTab(vm: StaffViewModel, onScreen: (StaffTabsContentScreen?) -> Unit, onPicker: () -> Unit) =
    StaffScreens.showHome(vm, onCash = onPicker, onAddCustomer = { onScreen(StaffTabsContentScreen.BLANK) }, onTab = {})

/** The overflow menu items ([OverflowMenuContent]) as the lowered top bar hands them to its DropdownMenu. */
internal class StaffTopBarActions(
    private val vm: StaffViewModel,
    private val menuOpen: MutableState<Boolean>,
    private val screenState: MutableState<String>,
    private val onSignOut: (String) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    // Runs each time the dropdown composes its content. castTo reads screenState as the
    // MutableState<StaffScreen?> that OverflowMenuContent takes, and onSignOut as a (String?) ->
    // Unit, so the held values must fit those types. OverflowMenuContent is called as an extension
    // of the ColumnScope the menu passes in, so its items stack in the menu column. The view
    // model, menu state and callbacks are fixed at construction, and changed is not read.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        composer.call { scope.OverflowMenuContent(vm, menuOpen, screenState.castTo<MutableState<StaffScreen?>>(), onSignOut.castTo<(String?) -> Unit>()) }
}

/** IconButton for a click action held as a Java Function0. */
fun IconButton(onClick: kotlin.jvm.functions.Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
    com.evnoto.billing.ui.IconButton({ onClick.invoke() }, modifier, enabled, colors, interactionSource, content, composer, changed, mask)

/** material3 DropdownMenu(expanded, onDismissRequest, modifier, offset, properties, content) with composer, changed and defaults mask. */
fun DropdownMenu(expanded: Boolean, onDismissRequest: kotlin.jvm.functions.Function0<Unit>, modifier: Modifier?, offset: Long, properties: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
    composer.call {
        // With this argument list the call resolves to material3 DropdownMenu, not to this
        // wrapper. A null modifier falls back to Modifier, the Java Function0 is wrapped in a
        // Kotlin lambda, and content is cast to a ColumnScope composable, so it must be one.
        // offset, properties, changed and mask are not passed on, so material3 uses its own
        // default offset and popup properties whatever the caller gives.
        DropdownMenu(expanded, { onDismissRequest.invoke() }, modifier ?: Modifier, content = content.castTo<@Composable ColumnScope.() -> Unit>())
    }

/** content(updater, composer, changed); startReplaceableGroup(first); startReplaceableGroup(second) */
fun invokeContentThenStartGroups(changed: Int, content: Function3<Any?, Composer, Int, Unit>, updater: Any?, composer: Composer, first: Int, second: Int) {
    // content runs first with updater, composer and changed unchanged, so everything it emits
    // comes before the two groups and sits outside them.
    content.invoke(updater, composer, changed)
    // Opens the outer replaceable group under key first; it is still open when this function
    // returns.
    composer.startReplaceableGroup(first)
    // Opens the inner group, nested in the outer one. The caller must end both with
    // endReplaceableGroup, inner first: with first = 10 and second = 20, it ends 20 and then 10.
    // Leaving either open leaves the composer's group nesting unbalanced.
    composer.startReplaceableGroup(second)
}

/** The key of a call in the lists: its id (a call has no url). */
internal val StaffCall.url: Any get() = id ?: hashCode()

/** A ringing call's row ([ContactRowContent]), with the name and code the call manager gives it. */
@Composable
internal fun RingingCallRow(call: StaffCall) = ContactRowContent(with(CallManager) { call.toRinging() })()

/** A placeholder row while the calls load (as [LoadingIndicatorContent]). */
@Composable
internal fun LoadingCenter() = SkeletonList(count = 1)

/** [com.evnoto.billing.ui.components.EmptyState] with its message named body. */
@Composable
internal fun EmptyState(icon: ImageVector, title: String, body: String) =
    com.evnoto.billing.ui.components.EmptyState(icon, title, body)

