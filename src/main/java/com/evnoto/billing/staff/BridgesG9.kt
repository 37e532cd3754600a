package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.evnoto.billing.call.RingingCall
import com.evnoto.billing.data.StaffCall
import com.evnoto.billing.ui.components.SurfaceCard
import g0.call
import g0.castTo

// Names the older staff pieces (StaffTabsContent, StaffTopBarContent, StaffCallsListContent) call, standing
// for the readable console's pieces.

/** The tab names of the older tab router ([StaffTabsContent]); the readable console uses [StaffTab]. */
enum class LegacyStaffTab { CUSTOMERS, COMPLAINTS, CALL, SUBMISSIONS, STATUS }

/** The screen names of the older tab router ([StaffTabsContent]); the readable console uses [StaffScreen]. */
enum class LegacyStaffScreen { BLANK, COMPLAINT_DETAIL, SUBSCRIPTION_PICKER }

/** The older router's customers tab: the customer list ([showCustomerList]); adding sets the blank screen. */
@Composable
fun showComplaintDetail(vm: StaffViewModel, onClose: () -> Unit, onBlank: () -> Unit, onTab: (LegacyStaffTab) -> Unit) =
    showCustomerList(vm, onAdd = onBlank, onOpen = { onClose() })

/** The older router's status tab: the home tab ([StaffScreens.showReconciliation]). */
@Composable
fun showStatusChip(vm: StaffViewModel, onScreen: (LegacyStaffScreen?) -> Unit, onPicker: () -> Unit) =
    StaffScreens.showReconciliation(vm, onCash = onPicker, onAddCustomer = { onScreen(LegacyStaffScreen.BLANK) }, onTab = {})

/** Opens the overflow menu ([MenuDismissAction] sets it open). */
internal typealias ShowMenuAction = MenuDismissAction

/** Refresh icon of the top bar. */
internal val StaffComposables.lambda_1 get() = lambda1

/** More icon of the top bar. */
internal val StaffComposables.lambda_2 get() = lambda2

/** The overflow menu items ([OverflowMenuContent]) as the older top bar hands them to its DropdownMenu. */
internal class StaffTopBarActions(
    private val vm: StaffViewModel,
    private val menuOpen: MutableState<Boolean>,
    private val screenState: MutableState<String>,
    private val onSignOut: (String) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        composer.call { scope.OverflowMenuContent(vm, menuOpen, screenState.castTo(), onSignOut.castTo()) }
}

/** IconButton ([g5.x_2.p]) for a click action held as a Java Function0. */
fun g5.x_2.p(onClick: kotlin.jvm.functions.Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
    p({ onClick.invoke() }, modifier, enabled, colors, interactionSource, content, composer, changed, mask)

/** material3 DropdownMenu(expanded, onDismissRequest, modifier, offset, properties, content) with composer, changed and defaults mask. */
fun g5.x_2.j(expanded: Boolean, onDismissRequest: kotlin.jvm.functions.Function0<Unit>, modifier: Modifier?, offset: Long, properties: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
    composer.call {
        DropdownMenu(expanded, { onDismissRequest.invoke() }, modifier ?: Modifier, content = content.castTo<@Composable ColumnScope.() -> Unit>())
    }

/** content(updater, composer, changed); startReplaceableGroup(first); startReplaceableGroup(second) */
fun a3.a_2.u(changed: Int, content: Function3<Any?, Composer, Int, Unit>, updater: Any?, composer: Composer, first: Int, second: Int) {
    content.invoke(updater, composer, changed)
    composer.startReplaceableGroup(first)
    composer.startReplaceableGroup(second)
}

/** The key of a call in the lists: its id (a call has no url). */
internal val StaffCall.url: Any get() = id ?: hashCode()

/** A ringing call's row ([ContactRowContent]), with the name and code the call manager gives it. */
@Composable
internal fun RingingCallRow(call: StaffCall) =
    ContactRowContent(RingingCall(call.id ?: "", call.customer?.fullName ?: "Customer", call.customer?.customerCode ?: ""))()

/** A placeholder row while the calls load (as [LoadingIndicatorContent]). */
@Composable
internal fun LoadingCenter() = InfoTooltip(lines = 1)

/** [com.evnoto.billing.ui.components.EmptyState] with its message named body. */
@Composable
internal fun EmptyState(icon: ImageVector, title: String, body: String) =
    com.evnoto.billing.ui.components.EmptyState(icon, title, body)

/** One call of the history, drawn as the Calls tab ([showCallPanel]) draws it; a call-back calls the customer. */
@Composable
internal fun CallItem(call: StaffCall, onCall: (String, String, String) -> Unit) {
    SurfaceCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(call.customer?.fullName ?: "Customer", style = MaterialTheme.typography.titleSmall)
                Text(
                    listOfNotNull(call.customer?.customerCode, call.status?.lowercase(), call.adminName).joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            val customer = call.customer
            if (customer?.id != null) {
                IconButton(onClick = { onCall(customer.id, customer.fullName ?: "Customer", customer.customerCode.orEmpty()) }) {
                    Icon(Icons.Filled.Call, "Call back")
                }
            }
        }
    }
}
