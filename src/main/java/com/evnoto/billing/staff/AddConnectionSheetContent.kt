/*
 * Renders the scrollable body of a sheet that adds another connection to an existing customer. The
 * current draft is read from draftState and fed into the plan selector. Three setter objects write
 * changes back into that same state. The button launches AddConnectionSubmitter in the caller's
 * scope. Each setter write triggers recomposition and refreshes draft, so the button's enabled
 * flag tracks draft.isValid.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.evnoto.billing.ui.theme.primaryText
import com.evnoto.billing.ui.theme.secondaryText

@Composable
fun AddConnectionSheetContent(
    draftState: MutableState<ConnectionDraft>,
    vm: StaffViewModel,
    customerId: String,
    onAdded: () -> Unit,
    scope: CoroutineScope,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)
            .navigationBarsPadding()
    ) {
        Text(
            "Add connection",
            style = MaterialTheme.typography.titleLarge,
            color = OceanThemeAccessor.currentOceanColors().primaryText,
        )
        Text(
            "Another package for this customer — same login, its own customer ID and bill.",
            style = MaterialTheme.typography.bodyMedium,
            color = OceanThemeAccessor.currentOceanColors().secondaryText,
            modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
        )
        // Read once per composition, so every field passed below comes from this one snapshot.
        val draft = draftState.value
        // The setters are remembered per draftState, so the same instances survive recomposition
        // and are rebuilt only when a different state object is passed in.
        val setArea = remember(draftState) { DraftAreaSetter(draftState) }
        val setPlan = remember(draftState) { DraftPlanSetter(draftState) }
        val setAmt = remember(draftState) { DraftAmountSetter(draftState) }
        PlanSelectorSection(vm, draft.areaId, draft.planId, draft.customAmount, setArea, setPlan, setAmt)
        Spacer(Modifier.height(20.dp))
        // Submission runs as a coroutine in the passed scope. The loading flag mirrors vm.isBusy,
        // while enabled depends only on draft validity.
        ActionButton(
            text = "Add connection",
            onClick = { scope.launch { AddConnectionSubmitter(vm, customerId, onAdded, draftState).run() } },
            modifier = Modifier.fillMaxWidth(),
            enabled = draft.isValid,
            loading = vm.isBusy,
        )
    }
}
