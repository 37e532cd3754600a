/*
 * Bottom sheet where the user picks how many months, from 1 to 12, a new challan covers, then
 * confirms. Every control writes to the months MutableState passed in by the caller, so the caller
 * and this sheet read the same count, and each recomposition shows its current value. The stepper
 * buttons, the preset chips and the confirm button delegate to small action objects (decrement,
 * increment, set, confirm) built with that state. The coverage summary and the estimate are shown
 * as given, and the confirm action gets the view model, the months state and onDismiss.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.theme.AppThemeAccessor
import com.evnoto.billing.ui.theme.TabularFigures

/**
 * Bottom sheet for choosing how many months a challan covers. The actions change the shared months
 * state; covered and estimate come from the caller and are only displayed.
 */
class ChallanSheetContent(
    private val vm: AppViewModel,
    private val months: MutableState<Int>,
    private val covered: List<Pair<String, Double>>,
    private val estimate: Double,
    private val onDismiss: () -> Unit,
    ) {
    /**
     * The ColumnScope passed by the sheet is not used; the content builds its own Column with its
     * own padding.
     */
    @Composable operator fun invoke(sheet: ColumnScope) {
        // navigationBarsPadding keeps the button above the system navigation bar.
        Column(Modifier.padding(horizontal = 24.dp).padding(bottom = 32.dp).navigationBarsPadding()) {
            // The title color comes from AppThemeAccessor.titleColor() rather than the plain text
            // color used for the other labels.
            Text("Create a challan", color = AppThemeAccessor.titleColor(), style = MaterialTheme.typography.titleLarge)
            Text("Choose how many months to pay. Your oldest unpaid month is always included first.", Modifier.padding(top = 4.dp, bottom = 20.dp), color = AppThemeAccessor.currentColors().textMuted, style = MaterialTheme.typography.bodyMedium)
            // The Months label takes the remaining width, so the decrement button, count and
            // increment button stay together at the right edge.
            Row(verticalAlignment = Alignment.CenterVertically) { Text("Months", Modifier.weight(1f), color = AppThemeAccessor.currentColors().text, style = MaterialTheme.typography.titleSmall)
                // Disabled at 1, so the count cannot drop below one month.
                IconButton(onClick = DecrementMonthsAction(months), enabled = months.value > 1) { decrementIcon() }
                // The 48dp minimum width and tabular figures keep the count's box steady, so the
                // two buttons do not shift between one- and two-digit counts such as 9 and 10.
                Text(months.value.toString(), Modifier.defaultMinSize(minWidth = 48.dp).padding(horizontal = 8.dp), color = AppThemeAccessor.currentColors().text, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall.merge(TabularFigures))
                // Disabled at 12, so stepping keeps months within 1 to 12.
                IconButton(onClick = IncrementMonthsAction(months), enabled = months.value < 12) { incrementIcon() }
            }; androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
            // Preset chips; a chip is selected only when months equals its value, so a count like
            // 4 selects none.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { for (c in listOf(1, 3, 6, 12)) FilterChip(selected = months.value == c, onClick = SetMonthsAction(c, months), label = { Text(monthOptionLabel(c)) }) }
            androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
            // CoverageSummary sits on a surfaceVariant background with medium shapes, setting it
            // apart from the controls above and below.
            Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) { CoverageSummary(covered, estimate) }; androidx.compose.foundation.layout.Spacer(Modifier.height(20.dp))
            // Shows loading while vm.isBusy; ConfirmMonthAction receives the months state and
            // onDismiss.
            ActionButton("Create challan", ConfirmMonthAction(vm, months, onDismiss), Modifier.fillMaxWidth(), loading = vm.isBusy)
        }
    }
}
