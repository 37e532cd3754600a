package app.billing.compat

import a1.f_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.u_2
import com.evnoto.billing.data.StaffPlan
import com.evnoto.billing.staff.StaffViewModel
import com.evnoto.billing.ui.theme.AppTheme
import g0.i1_2
import g0.v0_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import palette.labelColor

abstract class AddCustomerScreenKt {
    companion object {
        var secondaryCache: f_2? = null
        var captionFont: f_2? = null
        var primaryCache: f_2? = null
        val compositionLocalMapKey = i1_2("compositionLocalMap")
        val providersKey = i1_2("providers")
        val conditionFalseState = u_2("CONDITION_FALSE", 1)
        var cachedMethod: Method? = null
        val emptyIntArray = IntArray(0)
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun newInstance(type: Class<*>?): Any?

    abstract fun onFailure(error: Throwable?)

    abstract fun onResult(result: v2.m_2?)

    abstract fun casListener(future: g2.g_2?, listener: g2.c_2?): Boolean

    abstract fun casValue(future: g2.g_2?, expect: Any?, update: Any?): Boolean

    abstract fun putNext(waiter: g2.f_2?, next: g2.f_2?)

    abstract fun casWaiters(future: g2.g_2?, expect: g2.f_2?, update: g2.f_2?): Boolean

    abstract fun putThread(waiter: g2.f_2?, thread: Thread?)
}

/**
 * Area picker; once an area is chosen, lists that area's staff plans plus a custom option
 * that reveals a numeric rate field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showStaffPlans(
    staffViewModel: StaffViewModel,
    area: String,
    selectedPlanId: String,
    customRate: String,
    onAreaSelected: (String) -> Unit,
    onPlanSelected: (StaffPlan?) -> Unit,
    onCustomRateChange: (String) -> Unit
) {
    var plans by remember { mutableStateOf<List<StaffPlan>>(emptyList()) }
    var areaMenuOpen by remember { mutableStateOf(false) }
    // Runs once each time this composable enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        staffViewModel.loadAreas()
    }
    // Reruns on every area change, including a blank one. A selected id that the new area lacks is
    // dropped by sending null, the same value the Custom option sends.
    LaunchedEffect(area) {
        val loaded = staffViewModel.plansForArea(area)
        plans = loaded
        // A blank id already means Custom, so no callback is fired for it.
        if (selectedPlanId.isNotBlank() && loaded.none { it.id == selectedPlanId }) {
            onPlanSelected(null)
        }
    }
    ExposedDropdownMenuBox(
        expanded = areaMenuOpen,
        onExpandedChange = { areaMenuOpen = it }
    ) {
        // The value changes only through the menu items. menuAnchor positions the menu against
        // this field.
        OutlinedTextField(
            value = area,
            onValueChange = {},
            readOnly = true,
            label = { Text("Area") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = areaMenuOpen) },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
        )
        ExposedDropdownMenu(
            expanded = areaMenuOpen,
            onDismissRequest = { areaMenuOpen = false }
        ) {
            staffViewModel.areas.forEach { name ->
                DropdownMenuItem(
                    text = { Text(name) },
                    onClick = {
                        areaMenuOpen = false
                        onAreaSelected(name)
                    }
                )
            }
        }
    }
    // With no area chosen, only the picker shows.
    if (area.isBlank()) return
    Spacer(Modifier.height(10.dp))
    Text(
        "Package",
        color = AppTheme.labelColor,
        style = MaterialTheme.typography.labelMedium
    )
    plans.forEach { plan ->
        val selected = plan.id == selectedPlanId
        Surface(
            onClick = { onPlanSelected(plan) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            shape = MaterialTheme.shapes.medium,
            color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, if (selected) MaterialTheme.colorScheme.primary else AppTheme.colors.border)
        ) {
            Row(
                modifier = Modifier.padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Surface handles the click, so the whole row selects. A null onClick keeps
                // the radio from taking a separate tap.
                RadioButton(selected = selected, onClick = null)
                Spacer(Modifier.width(8.dp))
                Text(plan.planName, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
    // Custom counts as chosen whenever no plan id is set, so it is also the initial state.
    val customSelected = selectedPlanId.isBlank()
    Surface(
        onClick = { onPlanSelected(null) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        shape = MaterialTheme.shapes.medium,
        color = if (customSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, if (customSelected) MaterialTheme.colorScheme.primary else AppTheme.colors.border)
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(selected = customSelected, onClick = null)
            Spacer(Modifier.width(8.dp))
            Text("Custom", style = MaterialTheme.typography.bodyMedium)
        }
    }
    if (customSelected) {
        // The number keyboard only picks the soft keyboard layout. The raw text still reaches
        // onCustomRateChange unfiltered.
        OutlinedTextField(
            value = customRate,
            onValueChange = { onCustomRateChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            label = { Text("Rate") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            shape = MaterialTheme.shapes.medium
        )
    }
}

// True unless the context carries a job that is no longer active.
fun isContextActive(context: o4.h_2): Boolean {
    val job = context.u(e6.d_2.B) as g5.x0_2?
    return job?.a() ?: true
}

fun removeEntriesBelow(list: ArrayList<v0_2>, node: Int, end: Int) {
    // A negative result encodes the insertion point as -(point + 1), e.g. -3 means 2. Either way
    // removal starts at the first entry not before node.
    var i = findSpanIndex(node, list)
    if (i < 0) {
        i = 0 - (i + 1)// if it's not found, it's the insertion point, flip to positive
    }
    // Deletes in place without advancing i, since removeAt shifts the next entry into slot i.
    while (i < list.size) {
        val span = list[i]
        if (span.b < end) {
            list.removeAt(i)
        } else {
            break // all others are even farther
        }
    }
}

/**
 * Null, blank or non-numeric text such as "abc" all give 0.0.
 */
fun parseDoubleOrZero(value: String?): Double {
    return value?.toDoubleOrNull() ?: 0.0
}

/**
 * Below 3 the capacity grows by one. Up to 2^30 it is sized so the count stays under a 0.75 load
 * factor, e.g. 12 gives 12 / 0.75 + 1 = 17. Past that, dividing by 0.75 would overflow an Int, so
 * the result is capped at Int.MAX_VALUE. Negative input is returned unchanged.
 */
fun growCapacity(currentCapacity: Int): Int {
    return when {
        currentCapacity < 0 -> currentCapacity
        currentCapacity < 3 -> currentCapacity + 1
        currentCapacity < 1073741824 -> (currentCapacity / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
/**
 * Gives f at f3 = 0 and f2 at f3 = 1, e.g. lerp(10, 20, 0.25) = 12.5.
 */
fun lerp(f: Float, f2: Float, f3: Float): Float = (f2 * f3) + (f * (1 - f3))
