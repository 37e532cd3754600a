/*
 * Composable that draws nothing of its own and passes the StatusInfo straight to
 * StaffScreens.showStatusChip.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.StatusInfo

@Composable
internal fun StatusChipContent(info: StatusInfo) {
    // The card shows only the shared status chip for this info.
    StaffScreens.showStatusChip(info)
}
