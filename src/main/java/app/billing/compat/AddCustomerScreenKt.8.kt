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
