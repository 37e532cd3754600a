/*
 * Builds the Compose screens of a staff billing app and a set of shared helpers. The screens cover
 * adding a customer, recording cash at the office, viewing a customer and their connections,
 * choosing an area plan, adding a connection in a sheet, and signing in. Each screen keeps its
 * form in remembered MutableState values, hands those states to action objects or view-model
 * calls, and switches to a result panel once a call returns. The helpers include a
 * baseline-profile install routine, coroutine delay, timeout and exception helpers, Android
 * resource attribute readers, float and int bit packing, and vector icons cached lazily in
 * top-level variables.
 */
package app.billing.compat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.staff.ConnectionDraft
import com.evnoto.billing.staff.AddConnectionDraftAction
import com.evnoto.billing.staff.CreateCustomerAction
import com.evnoto.billing.staff.StaffComposables
import com.evnoto.billing.staff.StaffConnectionsContent
import com.evnoto.billing.staff.StaffViewModel
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.ContentCard
import com.evnoto.billing.ui.components.GroupingVisualTransformation
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone
import java.lang.reflect.Method
import androidx.compose.ui.graphics.vector.ImageVector
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.border
import com.evnoto.billing.ui.theme.textSecondary
import com.evnoto.billing.ui.theme.greenDeep
import com.evnoto.billing.ui.theme.caution
import com.evnoto.billing.ui.theme.outline
import com.evnoto.billing.ui.theme.inkSoft
import com.evnoto.billing.ui.screens.SignInTask
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.profileinstaller.ProfileInstallerBridges
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.billing.widgets.SuccessBadge
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CashResult
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.BillingButton
import com.evnoto.billing.ui.components.BillingCard
import com.evnoto.billing.ui.components.SectionTitle
import com.evnoto.billing.ui.components.moneyText
import kotlinx.coroutines.launch
import android.graphics.Canvas
import androidx.compose.ui.platform.LocalClipboardManager
import app.billing.compose.GlowingSuccessBadge
import com.evnoto.billing.staff.CustomerDetailsContent
import com.evnoto.billing.ui.components.SurfaceCard
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.InvocationTargetException
import androidx.compose.foundation.Canvas
import androidx.compose.material3.contentColorFor
import com.evnoto.billing.ui.colorTokenValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Density
import com.evnoto.billing.data.StaffConnection
import com.evnoto.billing.ui.components.SectionCard
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.theme.BrandColors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import com.evnoto.billing.ui.components.SkeletonBox
import com.evnoto.billing.ui.components.SkeletonList
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.setValue
import com.evnoto.billing.data.StaffPlan
import com.evnoto.billing.ui.theme.AppTheme
import android.os.Handler
import android.os.Looper
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import app.billing.compose.appearAnimation
import com.evnoto.billing.staff.AddConnectionSheetContent
import com.evnoto.billing.ui.screens.RequestSummary
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.zIndex
import com.evnoto.billing.ui.theme.headerGradientEnd
import com.evnoto.billing.ui.theme.headerGradientStart
import com.evnoto.billing.ui.theme.textPrimary
import kotlinx.coroutines.Delay
import kotlin.coroutines.ContinuationInterceptor
import com.evnoto.billing.ui.screens.ProfileContactSection
import com.evnoto.billing.ui.screens.ProfileDetailsPanel
import com.evnoto.billing.ui.screens.ProfilePanelContent
import kotlinx.coroutines.TimeoutCancellationException
import androidx.compose.ui.graphics.vector.VectorNode
import app.billing.compose.OpaqueKey
import com.evnoto.billing.ui.screens.ConnectionPanelContent
import androidx.compose.material3.IconButtonColors
import app.billing.compose.Invalidation
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.TypedValue
import androidx.compose.material3.Shapes
import androidx.compose.material3.ColorScheme
import com.evnoto.billing.ui.Text
import androidx.compose.material3.Typography
import com.evnoto.billing.staff.CustomerSearchChange
import kotlinx.coroutines.CoroutineExceptionHandler
import androidx.compose.runtime.SkippableUpdater
import org.xmlpull.v1.XmlPullParser
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.focus.FocusManager
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.ComplexColorCompat
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import okio.FileSystem
import okio.Path

@JvmField
var firstCache: ImageVector? = null

@JvmField
var secondCache: ImageVector? = null

@JvmField
var thirdCache: ImageVector? = null

@JvmField
var fourthCache: ImageVector? = null

@JvmField
var cachedMethod: Method? = null

@JvmField
val compositionLocalMapKey = OpaqueKey("compositionLocalMap")

@JvmField
val providersKey = OpaqueKey("providers")

@JvmField
val referenceKey = OpaqueKey("reference")

@JvmField
val pendingSymbol = Symbol("PENDING", 1)

/**
 * One zero-length array shared by every caller. Because it has no elements, nothing can be written
 * into it, so reusing the same instance cannot leak data between users.
 */
@JvmField
val emptyIntArray = IntArray(0)

/**
 * Holds every form field in its own remembered state, so values survive recomposition but not
 * leaving the screen. Submitting goes through CreateCustomerAction, which is given all of these
 * states, including error and created. When created becomes non-null, the next composition draws
 * the success stage instead of the form.
 */
@Composable
fun AddCustomerScreen(vm: StaffViewModel, onBack: () -> Unit, onDone: (CreatedCustomer) -> Unit) {
    // The scope is tied to this composition, so a create request launched from it is cancelled if
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val cnic = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val address = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // The list starts with one blank draft, so the form always shows at least one connection card
    // before the user adds more.
    val connections = remember { mutableStateOf(listOf(ConnectionDraft())) }
    val created = remember { mutableStateOf<CreatedCustomer?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    // Once the customer exists, its details replace the form
    val createdCustomer = created.value
    if (createdCustomer != null) {
        // onDone is wrapped so it receives the customer captured at this composition, while onBack
        // doubles as the stage's close action. The return skips the form entirely.
        ConnectedStage(createdCustomer, { onDone(createdCustomer) }, onBack)
        return
    }
    Column(Modifier.fillMaxSize()) {
        ScreenHeader("Add customer", onBack, "They get their ID, password and app link on WhatsApp")
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp).imePadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val errorText = error.value
            // A null error draws nothing. A non-null message shows above the fields until
            // something writes error again.
            if (errorText != null) {
                StatusLabel(errorText, StatusTone.Bad)
            }
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.fullNameLabel,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                singleLine = true,
                shape = MaterialTheme.shapes.medium
            )
            // GroupingVisualTransformation only changes how the digits are displayed. cnic.value
            // keeps exactly what was typed, and that raw text is what CreateCustomerAction
            // receives.
            OutlinedTextField(
                value = cnic.value,
                onValueChange = { cnic.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.cnicLabel,
                placeholder = StaffComposables.cnicPlaceholder,
                visualTransformation = GroupingVisualTransformation.INSTANCE,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = MaterialTheme.shapes.medium
            )
            OutlinedTextField(
                value = phone.value,
                onValueChange = { phone.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.whatsAppNumberLabel,
                placeholder = StaffComposables.phonePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                shape = MaterialTheme.shapes.medium
            )
            OutlinedTextField(
                value = address.value,
                onValueChange = { address.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.addressLabel,
                shape = MaterialTheme.shapes.medium
            )
            // Each card gets the whole list state plus its own index. The card content can then
            // replace the entry at that index without holding a separate copy of the draft.
            connections.value.forEachIndexed { index, connection ->
                ContentCard {
                    StaffConnectionsContent(vm, connection, connections, index)(this)
                }
            }
            // The action receives the list state itself, so a new draft it adds appears as another
            // card on the next recomposition.
            TextButton(
                AddConnectionDraftAction(connections),
                Modifier.fillMaxWidth(),
                content = StaffComposables.anotherConnectionButton
            )
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.passwordLabel,
                singleLine = true,
                shape = MaterialTheme.shapes.medium
            )
            Spacer(Modifier.height(4.dp))
            // loading follows vm.isBusy() at composition time. The button spinner shows whatever
            // busy flag the view model exposes, not a flag kept by this screen.
            ActionButton(
                "Add customer",
                CreateCustomerAction(scope, name, cnic, phone, connections, password, error, address, vm, created),
                Modifier.fillMaxWidth(),
                loading = vm.isBusy()
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Builds the message for a null non-null parameter by naming the first stack frame that lies
 * outside the class holding this file's functions. The class name comes from an anonymous object's
 * enclosing class, so it matches frames produced by any function of this file.
 */
fun createNullParameterMessage(name: String): String {
    val stackTrace = Thread.currentThread().stackTrace
    // The class that holds this file's functions
    val className = object {}.javaClass.enclosingClass.name
    var i = 0
    // This loop skips the frames above this class, such as the stack-walking call itself. It stops
    // at the first frame whose class matches this file's class.
    while (!stackTrace[i].className.equals(className)) {
        i++
    }
    // This loop then skips every consecutive frame of this class. Given frames [Thread, this file,
    // this file, Caller], the loop ends on Caller, and its method name goes into the message.
    while (stackTrace[i].className.equals(className)) {
        i++
    }
    val element = stackTrace[i]
    val methodName = element.methodName
    return "Parameter specified as non-null is null: method ${element.className}.${methodName}, parameter $name"
}

/**
 * A single row with a back button and a title. The subtitle line is drawn only when subtitle is
 * non-null.
 */
@Composable
fun ScreenHeader(
    title: String,
    onBack: () -> Unit,
    subtitle: String? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // The back icon has no content description, so the IconButton itself is what
            // accessibility services announce.
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
        Column {
            Text(
                text = title,
                color = OceanThemeAccessor.headerTitleColor,
                style = MaterialTheme.typography.titleLarge,
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = OceanThemeAccessor.colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Moves through three states. With no customer it shows search. With a customer it shows the
 * amount form. Once result is set, it shows a receipt panel. Each LaunchedEffect re-runs only when
 * its key changes, so loading, bill preselection and search are independent.
 */
@Composable
fun showCashCollection(vm: StaffViewModel, customerId: String, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val customer = remember { mutableStateOf<StaffCustomer?>(null) }
    val selectedBillIds = remember { mutableStateOf<List<String>?>(null) }
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf<List<StaffCustomer>>(emptyList()) }
    val rawInput = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val result = remember { mutableStateOf<CashResult?>(null) }

    LaunchedEffect(customerId) {
        // Runs again only if customerId changes. Picking a result from the search list sets
        // customer directly without going through this effect.
        customer.value = vm.getCustomer(customerId)
    }
    LaunchedEffect(customer.value?.id) {
        // Keyed on the customer's id, so every bill of a newly chosen customer starts out
        // selected. When the customer is cleared, the key becomes null and the selection becomes
        // null too.
        selectedBillIds.value = customer.value?.availableBills?.map { it.id }
    }
    LaunchedEffect(query.value) {
        results.value = vm.searchMatches(query.value)
    }
    // Two effects fill results. One runs when the query text changes, and the other runs when the
    // view model's refresh key changes. Both call searchMatches with the current query.
    LaunchedEffect(vm.searchRefreshKey()) {
        results.value = vm.searchMatches(query.value)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        SectionCashLabel("Cash collection", onBack, "Record cash paid at the office")
        // A recorded result replaces the whole form. The return inside these inline lambdas leaves
        // the entire function, so neither the search nor the amount form is composed underneath
        // it.
        result.value?.let { txn ->
            Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                SuccessBadge()
                Spacer(Modifier.height(12.dp))
                Text("${(txn.confirmedAmount ?: 0.0).moneyText()} received", style = MaterialTheme.typography.titleLarge, color = OceanThemeAccessor.colors.greenDeep)
                Text("${txn.customerName} · ${txn.customerCode}", style = MaterialTheme.typography.bodyMedium, color = OceanThemeAccessor.colors.ink)
                Text("Receipt ${txn.challanNumber}", style = MaterialTheme.typography.bodySmall, color = OceanThemeAccessor.colors.ink)
                // The advance line appears only when the parsed remaining credit is above zero.
                // Zero and anything else below it hide the line.
                if (parseAmount(txn.remainingCredit) > 0.0) {
                    Text("Advance kept for next bill: ${parseAmount(txn.remainingCredit).moneyText()}", style = MaterialTheme.typography.bodySmall, color = OceanThemeAccessor.colors.caution)
                }
                Spacer(Modifier.height(20.dp))
                BillingButton("Done", onBack, Modifier.fillMaxWidth())
            }
            return
        }

        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp).imePadding(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val selected = customer.value
            if (selected == null) {
                OutlinedTextField(
                    query.value,
                    { query.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Search customer") },
                    placeholder = { Text("Name or code") },
                    leadingIcon = { Icon(Icons.Default.Search, null) },
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
                results.value.forEach { match ->
                    Surface(
                        onClick = { customer.value = match },
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.surface,
                        border = BorderStroke(1.dp, OceanThemeAccessor.colors.outline)
                    ) { Text("${match.customerCode}  ${match.name}", modifier = Modifier.padding(12.dp), color = OceanThemeAccessor.colors.ink) }
                }
            } else {
                BillingCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("${selected.name} · ${selected.customerCode}", style = MaterialTheme.typography.bodyMedium, color = OceanThemeAccessor.colors.ink, modifier = Modifier.weight(1f))
                        // Changing the customer also clears the typed amount and the bill
                        // selection, so none of the previous customer's input carries over.
                        TextButton(onClick = { customer.value = null; rawInput.value = ""; selectedBillIds.value = null }) { Text("Change") }
                    }
                }
                OutlinedTextField(
                    rawInput.value,
                    { rawInput.value = it.filter { char -> char.isDigit() || char == '.' } },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Amount received") },
                    supportingText = { Text("Any extra is kept as advance") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
                OutlinedTextField(note.value, { note.value = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Note") }, shape = MaterialTheme.shapes.medium)
                // The label falls back to "payment" when the text does not parse as a number. For
                // example, "1.2.3" passes the filter but gives null here, so the button reads
                // "Record payment".
                val amountText = rawInput.value.toDoubleOrNull()?.moneyText() ?: "payment"
                val loading = vm.isSaving()
                // The button is enabled only for a parsed amount above zero. Empty text, "0" and
                // "1.2.3" all leave it disabled.
                val enabled = (rawInput.value.toDoubleOrNull() ?: 0.0) > 0.0
                BillingButton("Record $amountText", {
                    // The raw text, not a parsed number, is sent with the note. Whatever
                    // collectCash returns becomes result, and a non-null value switches the screen
                    // to the receipt panel.
                    scope.launch { result.value = vm.collectCash(selected.id, rawInput.value, note.value) }
                }, Modifier.fillMaxWidth(), enabled = enabled, loading = loading)
            }
        }
    }
}

/**
 * The success stage shown once a customer is created. Both actions are supplied by the caller, and
 * the details card receives the clipboard so its content can copy values.
 */
@Composable
fun ConnectedStage(
    result: CreatedCustomer,
    onOpenCustomer: () -> Unit,
    onClose: () -> Unit,
) {
    val clipboardManager = LocalClipboardManager.current
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        GlowingSuccessBadge()
        Spacer(Modifier.height(16.dp))
        Text(
            "${result.customer?.fullName} is connected",
            style = MaterialTheme.typography.titleLarge,
            color = OceanThemeAccessor.currentOceanColors().ink,
        )
        Text(
            "Their ID, password and the app link were sent on WhatsApp.",
            style = MaterialTheme.typography.bodyMedium,
            color = OceanThemeAccessor.currentOceanColors().inkSoft,
        )
        Spacer(Modifier.height(20.dp))
        SurfaceCard(Modifier.fillMaxWidth()) { CustomerDetailsContent(result, clipboardManager) }
        Spacer(Modifier.height(8.dp))
        // The warning sits directly under the details card that receives the created result,
        // including its password, and tells staff the password is shown only once.
        StatusLabel("The password is shown only once.", StatusTone.Warn)
        Spacer(Modifier.height(20.dp))
        ActionButton("Open customer", onOpenCustomer, modifier = Modifier.fillMaxWidth())
        TextButton(onClose) { Text("Done") }
    }
}

@JvmField
var primaryCache: ImageVector? = null

@JvmField
var callIconCache: ImageVector? = null

/**
 * Loads one customer and their connections, shows skeleton placeholders until the customer
 * arrives, and then lists the connections. Adding a connection through the dialog bumps reloadKey,
 * so both loads run again.
 */
@Composable
fun StaffCustomerScreen(
    vm: StaffViewModel,
    id: String,
    onBack: () -> Unit,
    onCall: (StaffCustomer, StaffConnection?) -> Unit,
    onCash: (String) -> Unit,
    onOpen: (String) -> Unit
) {
    // Both states are keyed on id, so opening another customer starts from empty values instead of
    // showing the previous customer until the load finishes.
    val customer = remember(id) { mutableStateOf<StaffCustomer?>(null) }
    val connections = remember(id) { mutableStateOf<List<StaffConnection>>(emptyList()) }
    val showAdd = remember { mutableStateOf(false) }
    // Only a counter; its value is never read except as an effect key, so incrementing it just
    // forces the LaunchedEffect above to restart.
    val reloadKey = remember { mutableIntStateOf(0) }

    // Reloads whenever the id changes or a connection was added
    LaunchedEffect(id, reloadKey.intValue) {
        customer.value = vm.loadCustomer(id)
        connections.value = vm.loadConnections(id)
    }

    // Picks the listed connection whose id equals the screen's id, or null if there is none. This
    // value is passed to onCall with the customer.
    val connection = connections.value.firstOrNull { it.id == id }

    Column(Modifier.fillMaxSize()) {
        ScreenHeader(customer.value?.fullName ?: "Customer", onBack, customer.value?.customerCode)

        val current = customer.value
        if (current == null) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SkeletonBox(height = 140.dp, cornerRadius = 20.dp)
                SkeletonList(count = 4)
            }
            // This return leaves the whole function, not just the Column. While the customer is
            // loading, the add-connection dialog below is not composed either.
            return
        }

        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            SectionCard {
                Text(current.fullName ?: "Customer", style = MaterialTheme.typography.titleMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // current and connection are captured at composition, so the call uses the
                    // values shown on screen when it was tapped.
                    TextButton(onClick = { onCall(current, connection) }) {
                        Icon(callIcon(), contentDescription = null)
                        Text("Call")
                    }
                    TextButton(onClick = { onCash(id) }) {
                        Text("Cash")
                    }
                }
            }
            SectionCard(contentPadding = PaddingValues(16.dp, 6.dp, 16.dp, 6.dp)) {
                Text(current.customerCode.orEmpty())
            }
            SectionHeader("Connections") {
                IconButton(onClick = { showAdd.value = true }) {
                    Icon(addIcon(), contentDescription = "Add")
                }
            }
            for (item in connections.value) {
                // Tapping the entry whose id matches the screen's id does nothing. Any other entry
                // with a non-null id opens it through onOpen.
                val open = { if (item.id != id) item.id?.let(onOpen) }
                // The entry matching the screen's id is highlighted with the primary container
                // color, and every other entry uses the surface variant.
                val background = if (item.id == id) {
                    MaterialTheme.colorScheme.primaryContainer
                } else {
                    MaterialTheme.colorScheme.surfaceVariant
                }
                Surface(
                    onClick = open,
                    shape = MaterialTheme.shapes.medium,
                    color = background,
                    border = BorderStroke(1.dp, OceanThemeAccessor.colors.border)
                ) {
                    Text(
                        "Connection ${connections.value.indexOf(item) + 1}",
                        modifier = Modifier.padding(12.dp)
                    )
                }
            }
        }
    }

    if (showAdd.value) {
        AddConnectionDialog(
            vm,
            id,
            { showAdd.value = false },
            {
                showAdd.value = false
                // Closing first and then bumping the key triggers one reload of both customer and
                // connections. A plain dismiss only hides the dialog.
                reloadKey.intValue++
            }
        )
    }
}

/**
 * The vector is built on the first call and stored in primaryCache, and later calls return that
 * same instance without rebuilding it.
 */
fun addIcon(): ImageVector {
    val cached = primaryCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder(
        name = "Filled.Add",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    )
    builder.path(fill = SolidColor(Color.Black)) {
        // Traces a plus sign with bars 2 units thick on the 24-unit viewport. Starting at (19,13),
        // the path goes to (13,13), (13,19), (11,19), (11,13), (5,13), (5,11), (11,11), (11,5),
        // (13,5), (13,11), (19,11), and back to (19,13).
        moveTo(19f, 13f)
        horizontalLineToRelative(-6f)
        verticalLineToRelative(6f)
        horizontalLineToRelative(-2f)
        verticalLineToRelative(-6f)
        horizontalLineTo(5f)
        verticalLineToRelative(-2f)
        horizontalLineToRelative(6f)
        verticalLineTo(5f)
        horizontalLineToRelative(2f)
        verticalLineToRelative(6f)
        horizontalLineToRelative(6f)
        verticalLineToRelative(2f)
        close()
    }
    return builder.build().also { primaryCache = it }
}

/**
 * Lazily builds a filled call-handset vector on a 24 by 24 viewport and caches it in
 * callIconCache, so later calls return the same instance.
 */
fun callIcon(): ImageVector {
    val cached = callIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder(
        name = "Filled.Call",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    )
    builder.path(fill = SolidColor(Color.Black)) {
        moveTo(20.01f, 15.38f)
        curveToRelative(-1.23f, 0.0f, -2.42f, -0.2f, -3.53f, -0.56f)
        curveToRelative(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f)
        lineToRelative(-1.57f, 1.97f)
        curveToRelative(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f)
        lineToRelative(1.95f, -1.66f)
        curveToRelative(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f)
        curveToRelative(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f)
        curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
        horizontalLineTo(4.19f)
        curveTo(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f)
        curveTo(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f)
        curveToRelative(0.71f, 0.0f, 0.99f, -0.63f, 0.99f, -1.18f)
        verticalLineToRelative(-3.45f)
        curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
        close()
    }
    return builder.build().also { callIconCache = it }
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
    // plans is replaced only once plansForArea returns, so the previous area's plans stay on
    // screen while the new ones load.
    var plans by remember { mutableStateOf<List<StaffPlan>>(emptyList()) }
    var areaMenuOpen by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Keyed on Unit, so areas are requested once when this picker enters composition, not on
        // every area change.
        staffViewModel.loadAreas()
    }
    LaunchedEffect(area) {
        val loaded = staffViewModel.plansForArea(area)
        plans = loaded
        // After a new area's plans load, a selected plan that is not among them is cleared through
        // onPlanSelected(null). A blank selection is left alone.
        if (selectedPlanId.isNotBlank() && loaded.none { it.id == selectedPlanId }) {
            onPlanSelected(null)
        }
    }
    ExposedDropdownMenuBox(
        expanded = areaMenuOpen,
        onExpandedChange = { areaMenuOpen = it }
    ) {
        OutlinedTextField(
            value = staffViewModel.areas.firstOrNull { it.id == area }?.name ?: area,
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
                    text = { Text(name.name.orEmpty()) },
                    onClick = {
                        areaMenuOpen = false
                        onAreaSelected(name.id.orEmpty())
                    }
                )
            }
        }
    }
    // With no area chosen, only the dropdown is drawn, and the package list and custom option stay
    // hidden.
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
                RadioButton(selected = selected, onClick = null)
                Spacer(Modifier.width(8.dp))
                Text(plan.planName, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
    // Custom counts as selected whenever selectedPlanId is blank. That includes the state before
    // any plan has been picked, so the rate field shows by default.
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
        // Each keystroke goes straight to onCustomRateChange. The keyboard type only suggests a
        // numeric keypad and does not filter the text.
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

/**
 * Returns the parsed value or zero. For example, "12.5" gives 12.5, while "abc", "" and null all
 * give 0.0.
 */
fun parseDoubleOrZero(value: String?): Double {
    return value?.toDoubleOrNull() ?: 0.0
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddConnectionSheet(
    vm: StaffViewModel,
    customerId: String,
    onDismiss: () -> Unit,
    onSaved: () -> Unit,
) {
    // The scope and the draft are remembered inside this call, so each time the sheet is opened it
    // starts from a fresh ConnectionDraft.
    val scope = rememberCoroutineScope()
    val draft = remember { mutableStateOf(ConnectionDraft()) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        AddConnectionSheetContent(draft, vm, customerId, onSaved, scope)
    }
}

/*
 * Sign-in screen with a customer mode (code or username) and an optional
 * staff mode (email), sharing one password field and one submit path.
 */
@Composable
fun signInScreen(
    initialCode: String,
    onSignIn: suspend (String, String) -> String?,
    onForgot: (() -> Unit)? = null,
    initialSecond: String = "",
    onAlt: (suspend (String, String) -> String?)? = null,
    isStaff: Boolean = false,
) {
    // Staff mode is only offered when a staff sign-in callback exists.
    val staff = rememberSaveable { mutableStateOf(isStaff && onAlt != null) }
    // Only the staff toggle uses rememberSaveable and survives configuration changes. The typed
    // identifiers, password, error and submitting flag use plain remember and reset.
    val code = remember { mutableStateOf(initialCode) }
    val second = remember { mutableStateOf(initialSecond) }
    val password = remember { mutableStateOf("") }
    val passVisible = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val submitting = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focus = LocalFocusManager.current

    // Shared by the Go key and the Sign in button, so both take the same guarded path.
    fun submit() {
        // While a request is in flight, further submits return immediately. This stops a double
        // tap from launching a second sign-in.
        if (readBooleanState(submitting)) return
        focus.clearFocus()
        error.value = null
        submitting.value = true
        scope.launch {
            // Staff mode uses onAlt with the trimmed email. Otherwise onSignIn gets the trimmed
            // code. The password is sent untrimmed. If onAlt is null, the customer path is used
            // even in staff mode.
            val message = if (isStaffMode(staff) && onAlt != null) {
                onAlt(second.value.trim(), password.value)
            } else {
                onSignIn(code.value.trim(), password.value)
            }
            // The callback's return value becomes the shown error, so a null return clears it.
            // submitting is reset afterwards in either case.
            error.value = message
            submitting.value = false
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            OceanThemeAccessor.colors.headerGradientStart,
                            OceanThemeAccessor.colors.headerGradientEnd,
                        ),
                    ),
                ),
        ) {
            // The header calls FibreDrift with only a modifier, not the animated wrapper defined
            // below.
            FibreDrift(Modifier.matchParentSize())
            // The back button appears only when onForgot is supplied, and pressing it calls
            // onForgot.
            if (onForgot != null) {
                IconButton(
                    onClick = onForgot,
                    modifier = Modifier.statusBarsPadding().padding(8.dp),
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                }
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .statusBarsPadding()
                    .padding(24.dp)
                    .zIndex(0f),
            ) {
                Surface(shape = RoundedCornerShape(14.dp), color = Color.White) {
                    Text(text = "Bluefield", modifier = Modifier.padding(12.dp))
                }
                Spacer(Modifier.height(20.dp))
                Text(
                    text = "Your Bluefield internet,\nbills and support in one place.",
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(24.dp)
                .navigationBarsPadding()
                .imePadding()
                .zIndex(1f),
        ) {
            // The Customer and Staff tabs exist only when a staff sign-in callback is given.
            // Switching tabs clears any error shown for the other mode.
            if (onAlt != null) {
                TabRow(
                    selectedTabIndex = if (isStaffMode(staff)) 1 else 0,
                    modifier = Modifier.clip(RoundedCornerShape(14.dp)).padding(bottom = 0.dp),
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    divider = {},
                ) {
                    Tab(
                        selected = !isStaffMode(staff),
                        onClick = {
                            staff.value = false
                            error.value = null
                        },
                        text = { Text("Customer") },
                    )
                    Tab(
                        selected = isStaffMode(staff),
                        onClick = {
                            staff.value = true
                            error.value = null
                        },
                        text = { Text("Staff") },
                    )
                }
                Spacer(Modifier.height(20.dp))
            }

            Text(
                text = if (isStaffMode(staff)) "Staff sign in" else "Customer sign in",
                color = OceanThemeAccessor.colors.textPrimary,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                text = if (isStaffMode(staff)) {
                    "Use the email and password of your Bluefield staff account — the same as the admin panel."
                } else {
                    "Use the username and password Bluefield sent you on WhatsApp (your customer code works too)."
                },
                modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
                color = OceanThemeAccessor.colors.textSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The error text animates in and out with its presence. orEmpty keeps the Text call
            // valid while the exit animation runs after error has already been set to null.
            AnimatedVisibility(visible = error.value != null) {
                Text(
                    text = error.value.orEmpty(),
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            // Each mode keeps its own field state, so switching modes keeps what was typed in the
            // other field.
            if (isStaffMode(staff)) {
                OutlinedTextField(
                    value = second.value,
                    onValueChange = { second.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Email") },
                    placeholder = { Text("name@example.com") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium,
                )
            } else {
                OutlinedTextField(
                    value = code.value,
                    onValueChange = { code.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Customer code") },
                    placeholder = { Text("Username or customer code") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.Ascii,
                        imeAction = ImeAction.Next,
                    ),
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium,
                )
            }
            Spacer(Modifier.height(14.dp))

            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Password") },
                trailingIcon = {
                    TextButton(onClick = { passVisible.value = !passVisible.value }) {
                        Text(if (passVisible.value) "Hide" else "Show")
                    }
                },
                visualTransformation = if (passVisible.value) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Go,
                ),
                keyboardActions = KeyboardActions(onGo = { submit() }),
                singleLine = true,
                shape = MaterialTheme.shapes.medium,
            )
            Spacer(Modifier.height(24.dp))

            // loading reads the same submitting flag that submit checks, so the spinner and the
            // double-submit guard always agree.
            ActionButton(
                text = "Sign in",
                onClick = { submit() },
                modifier = Modifier.fillMaxWidth(),
                loading = readBooleanState(submitting),
            )
            Spacer(Modifier.height(24.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Outlined.Info,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = OceanThemeAccessor.colors.textSecondary,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = if (isStaffMode(staff)) {
                        "Forgot your password? Ask the Bluefield admin to reset it" +
                            " on the Team page."
                    } else {
                        "Forgot your password? Call or visit the Bluefield office" +
                            " and we’ll reset it."
                    },
                    color = OceanThemeAccessor.colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

// The dispatcher's Delay when it has one, the default delay otherwise.
@OptIn(InternalCoroutinesApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun delayOf(context: CoroutineContext): Delay =
    context[ContinuationInterceptor] as? Delay ?: kotlinx.coroutines.DefaultDelay

/**
 * Reads the toggle state as a plain Boolean. The sign-in screen calls it wherever it needs the
 * current mode.
 */
fun isStaffMode(state: MutableState<Boolean>): Boolean = state.value

@Composable
fun FibreDriftAnimation(
    modifier: Modifier = Modifier,
) {
    val infiniteTransition = rememberInfiniteTransition(
        label = "fibre",
    )
    // Animates from -1 to 1 over 5200 ms and then reverses, so one full back-and-forth cycle takes
    // 10400 ms. The eased value is handed to FibreDrift on every frame.
    val progress by infiniteTransition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 5_200,
                easing = FastOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "drift",
    )
    FibreDrift(modifier, progress)
}

@JvmField
var cachedIcon: ImageVector? = null

@JvmField
var cachedIconAlt: ImageVector? = null

@JvmField
var cachedIconExtra: ImageVector? = null

@JvmField
var cachedVectorNode: VectorNode? = null

@JvmField
val providerKey = OpaqueKey("provider")

/** Strips leading whitespace followed by "|" from every line; blank first and last lines are dropped. */
fun trimMargin(s: String): String {
    val marginPrefix = "|"
    require(!marginPrefix.isBlank()) { "marginPrefix must be non-blank string." }
    val lines = s.lines()
    val newIndent = ""
    val indentAddFunction: (String) -> String = { line -> line }
    val lastIndex = lines.lastIndex
    // For example, "\n    |x\n    |y\n" splits into four lines. The blank first and last are
    // dropped and the margins are stripped, giving "x\ny". A line without the prefix, such as "
    // z", is kept unchanged with its spaces.
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) {
            null
        } else {
            val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
            val stripped = if (firstNonWhitespaceIndex != -1 && line.startsWith(marginPrefix, firstNonWhitespaceIndex)) {
                line.substring(firstNonWhitespaceIndex + marginPrefix.length)
            } else {
                null
            }
            // indentAddFunction returns the line unchanged and newIndent is empty, so the
            // builder's capacity is simply s.length.
            stripped?.let(indentAddFunction) ?: line
        }
    }.joinTo(StringBuilder(s.length + lines.size * newIndent.length), "\n").toString()
}

/**
 * Returns a Handler whose messages are asynchronous. From API 28 it uses the public factory. Below
 * that it reflects on the three-argument constructor with async set to true, and access,
 * instantiation and lookup failures fall back to an ordinary Handler.
 */
fun createAsyncHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler.createAsync(looper)
    }
    try {
        // The Callback argument is null and the Boolean is the async flag, which is the same pair
        // the public factory sets.
        return Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(looper, null, true)
    } catch (e: IllegalAccessException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: InvocationTargetException) {
        // A failure thrown inside the constructor is unwrapped. Runtime exceptions and errors are
        // rethrown as they are, and any other cause is wrapped in a RuntimeException.
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    }
}

/**
 * Always throws. The message names the type and points to foundation Image as the way to display
 * it.
 */
fun throwUnsupportedType(type: String) {
    val hint = "If you wish to display this " + type + ", use androidx.compose.foundation.Image."
    throw IllegalArgumentException("Unsupported type: " + type + ". " + hint)
}


/**
 * Wraps the exception in Failure without inspecting or rethrowing it.
 */
fun createFailure(exception: Throwable): Failure {
    return Failure(exception)
}

/** Runs [block] with a deadline; returns null when it times out or when [timeMillis] is not positive. */
suspend fun withTimeoutOrNull(timeMillis: Long, block: TimeoutBlock): Any? {
    if (timeMillis <= 0L) {
        return null
    }
    var coroutine: TimeoutScope? = null
    try {
        // coroutine is set inside the block before setupTimeout runs, so the catch below can tell
        // which timeout scope fired.
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val timeoutScope = TimeoutScope(timeMillis, continuation)
            coroutine = timeoutScope
            setupTimeout(timeoutScope, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only a timeout raised by this call's own scope turns into null. A timeout from an
        // enclosing or nested withTimeout has a different scope and is rethrown.
        if (e.coroutine !== coroutine) {
            throw e
        }
        return null
    }
}

@JvmField
var cachedPrimary: ImageVector? = null

@JvmField
var cachedAlternate: ImageVector? = null

@JvmField
var cachedExtra: ImageVector? = null

@JvmField
var reflectedMethod: Method? = null

/**
 * Copies the app's baseline profile into the device's current-profile file. It checks first
 * whether one was already written for this install, then parses, transcodes and writes it. Every
 * outcome is reported through the callback or the request's diagnostics, and a verification result
 * is written on each exit path.
 */
fun installProfile(
    context: Context,
    profileSource: Executor?,
    callback: ProfileInstaller.DiagnosticsCallback,
    diagnose: Boolean,
) {
    val application = context.applicationContext
    val packageName = application.packageName
    val applicationInfo = application.applicationInfo
    val assets = application.assets
    val apkName = File(applicationInfo.sourceDir).name
    val pm = context.packageManager
    // Without package info there is no lastUpdateTime to compare against, so the run reports an IO
    // result, writes a false verification and stops.
    val pkfo = try {
        pm.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        callback.onResultReceived(ProfileInstaller.RESULT_IO_EXCEPTION, e)
        writeProfileVerification(context, false)
        return
    }
    val filesDir = context.filesDir
    // Skip installation if a profile was already written for this install
    if (!diagnose) {
        // Diagnose runs skip this check and always attempt a full install.
        val profileMetaFile = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
        var alreadyWritten = false
        if (profileMetaFile.exists()) {
            val lastUpdateTime = try {
                DataInputStream(FileInputStream(profileMetaFile)).use { it.readLong() }
            } catch (e: IOException) {
                // An unreadable timestamp file counts as not written, so installation proceeds.
                null
            }
            if (lastUpdateTime != null) {
                // The stored timestamp must equal the package's current lastUpdateTime. After an
                // app update the values differ and the profile is written again.
                alreadyWritten = lastUpdateTime == pkfo.lastUpdateTime
                if (alreadyWritten) {
                    callback.onResultReceived(ProfileInstaller.RESULT_ALREADY_INSTALLED, null)
                }
            }
        }
        if (alreadyWritten) {
            Log.d("ProfileInstaller", "Skipping profile installation for ${context.packageName}")
            writeProfileVerification(context, false)
            return
        }
    }
    Log.d("ProfileInstaller", "Installing profile for ${context.packageName}")
    val sdkInt = Build.VERSION.SDK_INT
    // This is the primary profile for this package under user 0's current-profile directory. It is
    // passed to DeviceProfileWriter as the target file.
    val baseProfile = File(File("/data/misc/profiles/cur/0", packageName), "primary.prof")
    val installRequest = DeviceProfileWriter(
        assets,
        profileSource,
        callback,
        apkName,
        baseProfile,
    )
    // desiredVersion holds the version bytes for this device. Null means the device's format is
    // unknown, which takes the unsupported branch below.
    val desiredVersion = installRequest.desiredVersion
    // The profile can only be installed for a known format and a writable target file
    val supported = if (desiredVersion != null) {
        val writable = if (baseProfile.exists()) {
            baseProfile.canWrite()
        } else {
            try {
                baseProfile.createNewFile()
                true
            } catch (ignored: IOException) {
                false
            }
        }
        if (writable) {
            // deviceSupportsAotProfile is set only on this path. The steps below throw IllegalStateException if they run
            // without it.
            installRequest.deviceSupportsAotProfile = true
            true
        } else {
            installRequest.b(4, null)
            false
        }
    } else {
        installRequest.b(3, sdkInt)
        false
    }
    var completed = false
    if (supported) {
        val assetManager = installRequest.assetManager
        val diagnostics = installRequest.diagnostics
        // On this path the flag was just set in the writable branch above, so this check passes.
        if (!installRequest.deviceSupportsAotProfile) {
            throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
        }
        // The same magic is compared against the asset's header here and written ahead of the
        // output later, so input and output begin with identical bytes.
        val profileMagic = ProfileInstallerBridges.magicProf()
        if (desiredVersion != null) {
            val profileStream = try {
                // A missing baseline asset and any other read failure are reported with different
                // result codes. In both cases the stream is null and parsing is skipped.
                installRequest.a(assetManager, "dexopt/baseline.prof")
            } catch (e: FileNotFoundException) {
                diagnostics.onResultReceived(ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND, e)
                null
            } catch (e: IOException) {
                diagnostics.onResultReceived(ProfileInstaller.RESULT_IO_EXCEPTION, e)
                null
            }
            if (profileStream != null) {
                installRequest.profile = try {
                    // The first 4 bytes must equal profileMagic. The next 4 bytes are read and
                    // passed to readProfile with the rest of the stream.
                    if (!Arrays.equals(profileMagic, ProfileInstallerBridges.read(profileStream, 4))) {
                        throw IllegalStateException("Invalid magic")
                    }
                    ProfileInstallerBridges.readProfile(profileStream, ProfileInstallerBridges.read(profileStream, 4), installRequest.f)
                } catch (e: IOException) {
                    diagnostics.onResultReceived(ProfileInstaller.RESULT_IO_EXCEPTION, e)
                    null
                } catch (e: IllegalStateException) {
                    diagnostics.onResultReceived(ProfileInstaller.RESULT_PARSE_EXCEPTION, e)
                    null
                } finally {
                    // The stream is closed whether parsing succeeded or not. A failed close
                    // reports code 7 but keeps the parsed data in profile.
                    try {
                        profileStream.close()
                    } catch (e: IOException) {
                        diagnostics.onResultReceived(ProfileInstaller.RESULT_IO_EXCEPTION, e)
                    }
                }
            }
            // Metadata is read only when the main profile parsed. A failed parse leaves profile
            // null and skips this block.
            val completeData = installRequest.profile
            if (completeData != null) {
                // These API levels also need the profile metadata
                val needsMetadata = when (Build.VERSION.SDK_INT) {
                    24, 25, 31, 32, 33, 34 -> true
                    else -> false
                }
                if (needsMetadata) {
                    try {
                        // When the asset stream is null, the use block does not run and profile
                        // keeps the data parsed from the main file.
                        installRequest.a(assetManager, "dexopt/baseline.profm")?.use { inputStream ->
                            if (!Arrays.equals(ProfileInstallerBridges.magicProfm(), ProfileInstallerBridges.read(inputStream, 4))) {
                                throw IllegalStateException("Invalid magic")
                            }
                            installRequest.profile = ProfileInstallerBridges.readMeta(
                                inputStream,
                                ProfileInstallerBridges.read(inputStream, 4),
                                desiredVersion,
                                completeData,
                            )
                        }
                    } catch (e: FileNotFoundException) {
                        // A missing baseline.profm reports code 9 but leaves profile set, so the profile
                        // is still written.
                        diagnostics.onResultReceived(ProfileInstaller.RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND, e)
                    } catch (e: IOException) {
                        diagnostics.onResultReceived(ProfileInstaller.RESULT_IO_EXCEPTION, e)
                    } catch (e: IllegalStateException) {
                        // Bad metadata content clears profile, so nothing is transcoded or written.
                        installRequest.profile = null
                        diagnostics.onResultReceived(ProfileInstaller.RESULT_PARSE_EXCEPTION, e)
                    }
                }
            }
        }
        val completeProfileData = installRequest.profile
        if (completeProfileData != null) {
            installRequest.desiredVersion?.let { metadata ->
                if (!installRequest.deviceSupportsAotProfile) {
                    throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                }
                try {
                    // The output is the 4-byte magic, then the version bytes from desiredVersion, then what
                    // transcodeAndWriteBody writes. When it returns false, profile is cleared and no bytes are kept.
                    ByteArrayOutputStream().use { baos ->
                        baos.write(profileMagic)
                        baos.write(metadata)
                        val success = ProfileInstallerBridges.transcodeAndWriteBody(
                            baos,
                            metadata,
                            completeProfileData,
                        )
                        if (success) {
                            // Only a successful transcode stores bytes. transcodedProfile is what
                            // decides whether the file copy below happens.
                            installRequest.transcodedProfile = baos.toByteArray()
                        } else {
                            diagnostics.onResultReceived(ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED, null)
                            // With profile cleared, transcodedProfile stays unset and the copy below is skipped.
                            installRequest.profile = null
                        }
                    }
                } catch (e: IOException) {
                    diagnostics.onResultReceived(ProfileInstaller.RESULT_IO_EXCEPTION, e)
                    installRequest.profile = null
                } catch (e: IllegalStateException) {
                    diagnostics.onResultReceived(ProfileInstaller.RESULT_PARSE_EXCEPTION, e)
                    installRequest.profile = null
                }
            }
        }
        // Copies the transcoded bytes to the target in 512-byte chunks. A read of zero or fewer
        // bytes ends the loop.
        val transcoded = installRequest.transcodedProfile
        if (transcoded != null) {
            if (!installRequest.deviceSupportsAotProfile) {
                throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
            }
            try {
                ByteArrayInputStream(transcoded).use { input ->
                    FileOutputStream(installRequest.targetProfile).use { output ->
                        val buffer = ByteArray(512)
                        while (true) {
                            val read = input.read(buffer)
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        installRequest.b(1, null)
                    }
                }
                // completed becomes true only after both streams close without an exception, so a
                // failed write never records an install time.
                completed = true
            } catch (e: FileNotFoundException) {
                installRequest.b(6, e)
            } catch (e: IOException) {
                installRequest.b(7, e)
            } finally {
                // Both fields are cleared whether or not the copy succeeded, so the request keeps
                // neither the parsed nor the transcoded bytes afterwards.
                installRequest.transcodedProfile = null
                installRequest.profile = null
            }
        }
        // Write timestamp only if profile was successfully installed.
        if (completed) {
            // writeInstallTime receives the package info and the files directory that the skip
            // check above reads from.
            writeInstallTime(pkfo, filesDir)
        }
    }
    // The verification is true only for a diagnose run that completed. A normal successful install
    // and every failure write false.
    writeProfileVerification(context, completed && diagnose)
}

/**
 * Suspends the caller for timeMillis using the dispatcher's own delay when it has one. Zero and
 * negative values return immediately without suspending.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun delayMillis(timeMillis: Long) {
    if (timeMillis <= 0L) {
        return
    }
    // Because the coroutine is cancellable, cancelling the caller ends the wait with a
    // cancellation exception, even in the Long.MAX_VALUE case where nothing was scheduled.
    suspendCancellableCoroutine<Unit> { continuation ->
        // Long.MAX_VALUE means waiting forever, so nothing is scheduled
        if (timeMillis < Long.MAX_VALUE) {
            delayOf(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }
}


/**
 * Empties directory through okio's FileSystem, depth first. The directory itself is not deleted,
 * and a directory that does not exist returns quietly.
 */
fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
    val children = try {
        // Only FileNotFoundException is absorbed here. Any other failure to list the directory
        // propagates to the caller.
        fileSystem.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    // Keep deleting the other children and report only the first failure
    var firstError: IOException? = null
    for (child in children) {
        try {
            // When fileSystem.metadata(child).isDirectory is true, the child's contents are deleted
            // before the child itself.
            if (fileSystem.metadata(child).isDirectory) {
                // A failure deep in a subdirectory is thrown from the recursive call. It is caught
                // by this loop's handler, which also skips deleting that child, and the loop
                // continues with the remaining children.
                deleteRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            if (firstError == null) {
                firstError = e
            }
        }
    }
    if (firstError != null) {
        throw firstError
    }
}

var bodyFont: ImageVector? = null

var paintCache: ImageVector? = null

var fallbackDispatcher: ImageVector? = null

/**
 * A section title followed by a card. The card content receives the app view model and the current
 * Context, so it can reach platform services.
 */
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
        // A directory whose listing fails returns false at once and nothing inside it is touched.
        val children = file.listFiles() ?: return false
        var ok = true
        for (child in children) {
            // ok becomes false only when some child returns false. That happens only for a
            // subdirectory whose listing failed.
            if (!deleteRecursively(child)) ok = false
        }
        return ok
    }
    // A plain file is handed to delete and the function returns true.
    file.delete()
    return true
}

@JvmField
var thirdIconCache: ImageVector? = null

@JvmField
var fourthIconCache: ImageVector? = null

@JvmField
var fifthIconCache: ImageVector? = null

@JvmField
var sixthIconCache: ImageVector? = null

@JvmField
var seventhIconCache: ImageVector? = null


/**
 * Throws the job's cancellation exception once the job is no longer active, whether it was
 * cancelled or has completed. A context with no Job returns without doing anything.
 */
@OptIn(InternalCoroutinesApi::class)
fun rethrowIfFailed(context: CoroutineContext) {
    val job = context[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * Builds a Compose Density from the display density and the user's font scale. For example,
 * density 2.75 and fontScale 1.3 give a font scale 1.3 times larger than the display density
 * alone.
 */
fun densityOf(context: Context): Density {
    val density = context.resources.displayMetrics.density
    val fontScale = context.resources.configuration.fontScale
    return Density(density, fontScale)
}

/**
 * asList wraps the array without copying it, so the list reads from the same array the caller
 * passed.
 */
fun <E : Enum<E>> entriesOf(entries: Array<E>): List<E> = entries.asList()

/**
 * Packs x's raw float bits into the high 32 bits and y's into the low 32. For example, x=1f and
 * y=2f give 0x3F80000040000000.
 */
fun dpOffsetBits(x: Float, y: Float): Long {
    val high = x.toRawBits().toLong()
    // The mask keeps only the low 32 bits of y. A negative float such as -1f has raw bits that
    // sign-extend when widened to Long, which would otherwise overwrite x's half.
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Defaults come from color tokens read through the current composer. Both disabled colors reuse a
 * single token and differ only in alpha, 0.12 for the container and 0.38 for the content.
 */
@Composable
fun filledContainerColors(
    containerColor: Color = Color(colorTokenValue(20, currentComposer).toULong()),
    contentColor: Color = contentColorFor(containerColor)
): IconButtonColors {
    val disabledContainerColor = Color(colorTokenValue(14, currentComposer).toULong()).copy(alpha = 0.12f)
    val disabledContentColor = Color(colorTokenValue(14, currentComposer).toULong()).copy(alpha = 0.38f)
    return IconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}

/**
 * Uses the same layout as dpOffsetBits, with width's raw bits in the high half and height's masked
 * bits in the low half.
 */
fun dpSizeBits(width: Float, height: Float): Long {
    val high = width.toRawBits().toLong()
    return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

// Binary search by location; returns -(insertion point + 1) when absent
fun indexOfLocation(location: Int, list: List<Invalidation>): Int {
    var low = 0
    var high = list.size - 1
    while (low <= high) {
        // An unsigned shift of the sum keeps the midpoint correct even if low + high exceeds
        // Int.MAX_VALUE.
        val mid = (low + high) ushr 1
        val cmp = list[mid].location.compareTo(location)
        if (cmp < 0) {
            low = mid + 1
            continue
        }
        if (cmp <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

/**
 * The default alpha of 0 draws the gradient fully transparent, so callers must pass an alpha above
 * zero to see it.
 */
@Composable
fun BrandGradient(modifier: Modifier = Modifier, alpha: Float = 0f) {
    // horizontalGradient spaces these seven colors evenly across the width. Repeating warm in the
    // first two slots makes the first sixth of the width a single color.
    val palette = listOf(
        BrandColors.warm,
        BrandColors.warm,
        BrandColors.hot,
        BrandColors.warm,
        BrandColors.spectrumPink,
        BrandColors.accentLight,
        BrandColors.spectrumGreen
    )
    Canvas(modifier) {
        drawRect(brush = Brush.horizontalGradient(palette), alpha = alpha)
    }
}


/**
 * Packs two Ints into one Long, with x in the high half. For example, x=1 and y=-1 give
 * 0x00000001FFFFFFFF, and the mask keeps y from sign-extending over x.
 */
fun packInts(x: Int, y: Int): Long = (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)

var tertiaryCache: ImageVector? = null

var reflectionHolder: ModuleNameCache? = null

val nullSymbol = Symbol("NULL", 1)

val conditionFalseState = Symbol("CONDITION_FALSE", 1)

/**
 * A ModuleNameCache created with all three Method slots null.
 */
val emptyReflectionHolder = ModuleNameCache(null as Method?, null as Method?, null as Method?)

/**
 * An unchecked cast. A null value passes through as null, and a non-null value that is not a List
 * throws ClassCastException.
 */
fun readListState(state: MutableState<*>): List<*>? {
    return state.value as List<*>?
}

/**
 * A null value is stored as nullSymbol, so readers of the flow must map that symbol back to null
 * themselves.
 */
fun wrapValue(value: Any?): MutableStateFlow<Any?> {
    return MutableStateFlow(value ?: nullSymbol)
}

/**
 * Returns the context's Job or throws. The thrown message includes the whole context so a failure
 * shows what the context actually held.
 */
fun requireJob(context: CoroutineContext): Job {
    return context[Job]
        ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
}

/**
 * Each exception goes to the context's handler when there is one, or otherwise to
 * handleUncaughtCoroutineException. If the handler itself throws, the uncaught path receives the
 * error as well.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    var error = exception
    try {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, error)
            return
        }
    } catch (handlerError: Throwable) {
        // If the handler rethrew the very same instance, there is nothing new to report, so it is
        // passed on unwrapped. Otherwise the handler's failure becomes the cause of a wrapper, and
        // the original error is passed with it to addSuppressed.
        if (error !== handlerError) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
            wrapped.addSuppressed(error)
            error = wrapped
        }
        handleUncaughtCoroutineException(context, error)
        return
    }
    // When no handler is found in the context, the error always goes to handleUncaughtCoroutineException.
    handleUncaughtCoroutineException(context, error)
}
/**
 * Reads a tint color from index 1 of the array, but only when the XML element carries an android
 * tint attribute. Without that attribute it returns null without touching the array.
 */
fun loadColorStateList(
    array: TypedArray,
    parser: XmlPullParser,
    theme: Resources.Theme?
): ColorStateList? {
    val hasTint = hasAttribute(parser, "tint")
    var list: ColorStateList? = null
    if (hasTint) {
        val value = TypedValue()
        array.getValue(1, value)
        val type = value.type
        // Type 2 values cannot be resolved here, so they throw instead of returning a list.
        if (type == 2) {
            throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
        }
        // For types 28 through 31, value.data is used directly as the single color of the returned
        // list.
        if (type >= 28 && type <= 31) {
            return ColorStateList.valueOf(value.data)
        }
        val resources = array.resources
        // Otherwise index 1 is treated as a resource id. Both getXml and the inflation run inside
        // the try, so any exception from either is logged and null is returned.
        val resId = array.getResourceId(1, 0)
        try {
            list = ColorStateListInflaterCompat.createFromXml(resources, resources.getXml(resId), theme)
        } catch (e: Exception) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
        }
        return list
    }
    return null
}

/**
 * Looks up the attribute in the android namespace only. An attribute written in any other
 * namespace counts as absent.
 */
fun hasAttribute(parser: XmlPullParser, attribute: String): Boolean {
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attribute) != null
}

/**
 * Returns the fallback when the element does not declare the attribute, even if the typed array
 * holds a value at index.
 */
fun getIntAttribute(array: TypedArray, parser: XmlPullParser, attribute: String, index: Int, fallback: Int): Int {
    return if (hasAttribute(parser, attribute)) array.getInt(index, fallback) else fallback
}

/**
 * Uses the same rule as getIntAttribute, reading a Float from the typed array only when the parser
 * shows the attribute is present.
 */
fun getFloatAttribute(array: TypedArray, parser: XmlPullParser, attribute: String, index: Int, fallbackValue: Float): Float {
    return if (hasAttribute(parser, attribute)) array.getFloat(index, fallbackValue) else fallbackValue
}

/**
 * Uses the same attribute check and color-type shortcut as loadColorStateList, but for any index
 * and attribute name, and wraps a direct color in ComplexColorCompat.
 */
fun loadComplexColor(array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?, attribute: String, index: Int): ComplexColorCompat {
    if (hasAttribute(parser, attribute)) {
        val value = TypedValue()
        array.getValue(index, value)
        val type = value.type
        if (type >= 28 && type <= 31) {
            val data = value.data
            return ComplexColorCompat(null, null, data)
        }
        val resources = array.resources
        val resId = array.getResourceId(index, 0)
        var complexColor: ComplexColorCompat?
        try {
            complexColor = ComplexColorCompat.inflate(resources, resId, theme)
        } catch (e: Exception) {
            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
            complexColor = null
        }
        if (complexColor != null) {
            return complexColor
        }
    }
    // Reached when the attribute is absent, when inflation throws, or when it returns null. All
    // three cases give a ComplexColorCompat with color 0.
    return ComplexColorCompat(null, null, 0)
}

/**
 * An unchecked cast. A null value throws NullPointerException, and a value of another type throws
 * ClassCastException.
 */
fun readBooleanState(state: MutableState<*>): Boolean {
    return state.value as Boolean
}

fun submitLogin(
    focusManager: FocusManager,
    scope: CoroutineScope,
    useEmail: MutableState<Boolean>,
    email: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    signIn: (Any?, Any?, Any?) -> Any?,
    onSignedIn: (Any?, Any?, Any?) -> Any?
) {
    // Submission needs both the active identifier and the password to fail isBlank. Which identifier is
    // active (email or username) follows useEmail. Otherwise only the matching error message is
    // set and no task is started.
    if (!(if (isEmailLogin(useEmail)) email.value else username.value).isBlank()
        && !password.value.isBlank()
    ) {
        // Focus is cleared, loading is set and the error is reset before the task launches, so the
        // UI shows the spinner and no stale error while the request runs.
        focusManager.clearFocus()
        loading.value = true
        error.value = null
        scope.launch(block = SignInTask(signIn, onSignedIn, useEmail, email, password, username, error, loading, null))
    } else {
        // Only the message for the active mode is set. The states that hold the typed email,
        // username and password are left unchanged.
        error.value = if (isEmailLogin(useEmail)) "Enter your email and password." else "Enter your username and password."
    }
}

// Maps primitive classes to their boxed counterparts.
fun toBoxedClass(kClass: KClass<*>): Class<*> {
    var javaClass: Class<*> = kClass.java
    // Non-primitive classes, such as String or an already boxed Integer, are returned unchanged.
    if (!javaClass.isPrimitive) {
        return javaClass
    }
    // Primitive names map to their box classes. For example, Int::class gives int here and returns
    // java.lang.Integer. A name not listed leaves the primitive class as it is.
    when (javaClass.name) {
        "double" -> javaClass = java.lang.Double::class.java
        "int" -> javaClass = java.lang.Integer::class.java
        "byte" -> javaClass = java.lang.Byte::class.java
        "char" -> javaClass = java.lang.Character::class.java
        "long" -> javaClass = java.lang.Long::class.java
        "void" -> javaClass = java.lang.Void::class.java
        "boolean" -> javaClass = java.lang.Boolean::class.java
        "float" -> javaClass = java.lang.Float::class.java
        "short" -> javaClass = java.lang.Short::class.java
        else -> {}
    }
    return javaClass
}

/**
 * A zero-argument function reference to System.currentTimeMillis, usable wherever a Function0 is
 * expected.
 */
internal object CurrentTimeMillis :
    FunctionReferenceImpl(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0),
    Function0<Any?> {

    /**
     * Each call reads the wall clock in milliseconds again, so successive calls can go backwards
     * if the system time is changed.
     */
    override fun invoke(): Long = System.currentTimeMillis()
}

