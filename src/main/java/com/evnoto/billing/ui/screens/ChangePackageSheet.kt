/*
 * Shows a sheet for switching to another plan offered for the current profile. It has two stages,
 * driven by the local `chosen` state. While `chosen` is null, each plan from getPlansForProfile is
 * listed. Picking one moves to a confirm stage, which shows that plan's name, a request button and
 * Back. Confirming calls requestPlanChange with the chosen plan and then onDismiss, in that order,
 * so the request is made before the sheet closes.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.Panel
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.heading
import com.evnoto.billing.ui.theme.body

@Composable
fun ChangePackageSheet(vm: AppViewModel, onDismiss: () -> Unit) {
    // Null means the list stage. Because it is held with remember, the choice lasts only while
    // this composable stays in the composition.
    var chosen by remember { mutableStateOf<PublicPlan?>(null) }
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
            .padding(start = 20.dp, end = 20.dp, bottom = 32.dp).navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            "Change package",
            color = OceanThemeAccessor.currentOceanColors().heading,
            style = MaterialTheme.typography.titleLarge,
        )
        // The area name falls back to "your area" when there is no current profile or the profile
        // has no areaName.
        Text(
            "Packages in ${vm.currentProfile()?.areaName ?: "your area"}. Brightwave confirms " + "the change and the new price applies from your next bill.",
            color = OceanThemeAccessor.currentOceanColors().body,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Copying the delegated var into a local val lets the else branch smart-cast it to a
        // non-null PublicPlan.
        val current = chosen
        if (current == null) {
            // Each label prefers the speed, truncated by toInt, so 99.9 shows as "99 Mbps".
            // Without a speed it uses the plan name, and then "this package". A plan is marked
            // current when its name equals the profile's planName.
            for (plan in vm.getPlansForProfile()) {
                PlanItem(
                    plan, { chosen = plan },
                    "Switch to ${plan.speedMbps?.let { "${it.toInt()} Mbps" } ?: plan.name ?: "this package"}",
                    current = plan.name == vm.currentProfile()?.planName,
                )
            }
        } else {
            // A plan with a null name shows an empty panel.
            Panel { Text(current.name.orEmpty()) }
            // The spinner follows isBusy() on each recomposition. The click itself does not check
            // that flag.
            ActionButton(
                "Request this package",
                onClick = { vm.requestPlanChange(current); onDismiss() },
                loading = vm.isBusy(),
                modifier = Modifier.fillMaxWidth(),
            )
            // Back only clears the choice and returns to the list, without making any request.
            TextButton(
                onClick = { chosen = null },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) { Text("Back") }
        }
    }
}
