package com.evnoto.billing.staff

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.billing.compat.AddConnectionSheet
import app.billing.compat.showCashCollection
import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.CallCustomer
import com.evnoto.billing.data.Page
import com.evnoto.billing.data.StaffApi
import com.evnoto.billing.data.StaffArea
import com.evnoto.billing.data.StaffCall
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.theme.OceanColors
import com.evnoto.billing.ui.theme.textPrimary
import g0.call
import g0.castTo
import java.io.File

// Names the G2 staff pieces call for members and screens that stand under other names.

/** What [StaffApi.addConnection] answers. */
typealias CashierResult = ApiEnvelope<StaffCustomer>

/** A call of the history ([StaffApi.calls]). */
typealias CallRecord = StaffCall

/** [StaffApi.addConnection] with the body handed on as it is, even when null. */
suspend fun StaffApi.addConnection(auth: String, id: String, body: Map<String, Any?>?): ApiEnvelope<StaffCustomer> =
    addConnection(auth, id, body.castTo<Map<String, Any?>>())

/** The add-connection sheet ([AddConnectionSheet]) run from a restart lambda. */
fun StaffItemCard(vm: StaffViewModel, customerId: String, onDismiss: () -> Unit, onAdded: () -> Unit, composer: Composer, changed: Int) =
    composer.call { AddConnectionSheet(vm, customerId, onDismiss, onAdded) }

/** [ShowAddingAction] for a state held untyped. */
fun ShowAddingAction(adding: MutableState<Any?>): () -> Unit = ShowAddingAction(adding.castTo<MutableState<Boolean>>())

/** [StaffViewModel.areas] as a call. */
fun StaffViewModel.getAreas(): List<StaffArea> = areas

/** Closes the area menu, then hands the chosen area on. */
fun AreaSelectAction(onArea: (StaffArea) -> Unit, area: StaffArea, areaOpen: MutableState<Boolean>): () -> Unit =
    { areaOpen.value = false; onArea(area) }

/** [StaffViewModel.uploadVoiceReply] */
suspend fun StaffViewModel.recordComplaint(id: String, file: File, seconds: Int): StaffComplaint? = uploadVoiceReply(id, file, seconds)

/** [showCashCollection] */
@Composable
fun CustomerDetail(vm: StaffViewModel, customerId: String, onBack: () -> Unit) = showCashCollection(vm, customerId, onBack)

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

/** An area of the catalogue ([StaffArea]). */
typealias Area = StaffArea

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

/** `Piece(args)()` where Piece is now a composable function: the call draws it, the trailing () adds nothing. */
operator fun Unit.invoke() = Unit

/** Calls [customer] back: (customer id, name or "Customer", code or ""); the file-private class of this name does the same. */
fun CallCustomerClickAction(onCall: (String?, String, String) -> Unit, customer: CallCustomer?): () -> Unit =
    { onCall(customer?.id, customer?.fullName ?: "Customer", customer?.customerCode.orEmpty()) }

/** The area field's composable singletons: lambda_9 is its label, "Coverage area". */
internal object AreaComposableSingletons {
    val lambda_9: Any = app.billing.compose.j_2.x0(-1311541577, CoverageAreaLabelContent, false)
}

/** [AreaOpenSwitchContent] as slot content of the area field. */
fun AreaOpenSwitchIcon(areaOpen: MutableState<Boolean>): (Composer, Int) -> Unit =
    { composer, _ -> composer.call { AreaOpenSwitchContent(areaOpen) } }

/** The area menu items ([AreaDropdownContent]) as menu content; an area with a null id reaches onArea as "". */
fun AreaDropdownContent(vm: StaffViewModel, areaOpen: MutableState<Boolean>, onArea: (String) -> Unit): (ColumnScope, Composer, Int) -> Unit =
    { scope, composer, _ -> composer.call { with(scope) { AreaDropdownContent(vm, areaOpen) { area: StaffArea -> onArea(area.id ?: "") } } } }
