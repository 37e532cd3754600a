package com.evnoto.billing.staff

import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.PersonOff
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.StaffApi

// Extensions of the connection draft and the staff view model, the icons and the avatar the staff pieces use.

/** The typed monthly amount of the draft (used when no plan is chosen). */
val ConnectionDraft.customAmount: String get() = amount

/** A copy of the draft with the given fields replaced. */
fun ConnectionDraft.copy(
    areaId: String = this.areaId,
    planId: String = this.planId,
    customAmount: String = this.amount,
): ConnectionDraft = ConnectionDraft(areaId, planId, customAmount)

fun StaffViewModel.setBusy(busy: Boolean) { isBusy = busy }

val StaffViewModel.busy: Boolean get() = isBusy

fun StaffViewModel.getApi(): StaffApi = api

/** Called as a function by some screens; same as the [StaffViewModel.isAdmin] property. */
fun StaffViewModel.isAdmin(): Boolean = isAdmin

fun getActiveCustomersIcon(): androidx.compose.ui.graphics.vector.ImageVector =
    androidx.compose.material.icons.Icons.Outlined.People

fun getSuspendedCustomersIcon(): androidx.compose.ui.graphics.vector.ImageVector =
    androidx.compose.material.icons.Icons.Outlined.PersonOff

fun receiptIcon(): androidx.compose.ui.graphics.vector.ImageVector =
    androidx.compose.material.icons.Icons.AutoMirrored.Outlined.ReceiptLong

/** The customer search field's change handler, under the name the customer list screen uses. */
typealias CustomerSearchChange = QueryChangeHandler

/** A round avatar with the initials of [name]. */
@androidx.compose.runtime.Composable
fun CustomerAvatar(name: String?) {
    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier
            .size(40.dp)
            .clip(androidx.compose.foundation.shape.CircleShape)
            .background(androidx.compose.material3.MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        androidx.compose.material3.Text(
            com.evnoto.billing.ui.components.initials(name.orEmpty()),
            style = androidx.compose.material3.MaterialTheme.typography.titleSmall,
            color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimaryContainer,
        )
    }
}

/** The staff figures for a token, as the function reference [loadStaffData] hands to [StaffViewModel.callAuthed]. */
suspend fun fetchStats(token: String) = StaffApi.create().stats(token)

/** Today's reconciliation for a token, as the function reference [loadStaffData] hands on. */
suspend fun fetchReconciliation(token: String) = StaffApi.create().reconciliation(token)

fun StaffViewModel.setStats(value: com.evnoto.billing.data.StaffStats?) { stats = value }

fun StaffViewModel.setToday(value: com.evnoto.billing.data.Reconciliation?) { today = value }
