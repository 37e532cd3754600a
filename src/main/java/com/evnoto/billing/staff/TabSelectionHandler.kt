/*
 * Maps a selected tab index to the matching StaffTab entry and stores it in shared state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class TabSelectionHandler(
    private val tab: MutableState<StaffTab>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // An index outside the range of StaffTab's entries throws ArrayIndexOutOfBoundsException.
        tab.value = StaffTab.values()[index]
    }
}
