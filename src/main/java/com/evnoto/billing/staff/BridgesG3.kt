package com.evnoto.billing.staff

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.data.Page
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.data.Submission
import com.evnoto.billing.ui.components.SkeletonList
import com.evnoto.billing.ui.components.StatusInfo

// Names further staff pieces call, standing for members that exist under other names.

/** One complaint of the complaints list. */
typealias ComplaintItem = StaffComplaint

/** [showStatusChip] on the screens facade. */
@Composable
fun StaffScreens.showStatusChip(info: StatusInfo) = com.evnoto.billing.staff.showStatusChip(info)

/** The pending bank receipts (first page of 50). */
suspend fun StaffViewModel.loadPendingPayments(): ApiEnvelope<Page<Submission>> = call { api.pendingPayments(it) }

/** [lines] shimmering placeholder rows while a list loads ([SkeletonList]). */
@Composable
fun InfoTooltip(lines: Int) = SkeletonList(lines)

/** A number from text, 0 when blank or not a number ([parseAmount]). */
fun z3.a_2.z(value: String?): Double = parseAmount(value)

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

/** ColorScheme.surface */
fun ColorScheme.v(): Color = surface
