package app.billing.compat

import a1.b0
import a1.f_2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.u_2

import app.billing.widgets.IdentityBadge

import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CashResult
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.staff.StaffViewModel
import com.evnoto.billing.ui.components.BillingButton
import com.evnoto.billing.ui.components.BillingCard
import com.evnoto.billing.ui.components.SectionTitle
import com.evnoto.billing.ui.components.moneyText
import com.evnoto.billing.ui.screens.ConnectionPanelContent
import com.evnoto.billing.ui.theme.OceanThemeAccessor

import g0.i1_2

import java.io.File
import java.lang.reflect.Method

import kotlinx.coroutines.launch

var primaryCache: f_2? = null

var secondaryCache: f_2? = null

var captionFont: f_2? = null

var bodyFont: f_2? = null

var paintCache: f_2? = null

var fallbackDispatcher: f_2? = null

var fontProvider: b0? = null

var cachedMethod: Method? = null

val providerKey = i1_2("provider")

val secondProviderKey = i1_2("provider")

val compositionLocalMapKey = i1_2("compositionLocalMap")

val providersKey = i1_2("providers")

val referenceKey = i1_2("reference")

val pendingState = u_2("PENDING", 1)

val emptyBuffer = l3.n_2()

val emptyIntArray = IntArray(0)

@Composable
fun CallsAndNotificationsSection(vm: AppViewModel) {
    val context = LocalContext.current
    SectionTitle("Calls & notifications")
    BillingCard(contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp)) {
        ConnectionPanelContent(vm, context)
    }
}

/** Deletes everything below [file]; a directory itself is left in place. */
fun deleteRecursively(file: File): Boolean {
    if (file.isDirectory) {
        // listFiles returns null when the directory cannot be read, which is reported as failure
        // without touching anything below it.
        val children = file.listFiles() ?: return false
        var ok = true
        // A failed child does not stop the loop, so every remaining sibling is still tried and
        // only the combined result reports the failure.
        for (child in children) {
            if (!deleteRecursively(child)) ok = false
        }
        return ok
    }
    file.delete()
    return true
}

