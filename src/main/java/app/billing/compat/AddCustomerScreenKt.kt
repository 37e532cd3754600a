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
import androidx.compose.material3.f5_2
import androidx.compose.material3.f6_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.staff.AddConnectionDraft
import com.evnoto.billing.staff.ConnectionsRefresher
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

@JvmField
var firstCache: a1.f_2? = null

@JvmField
var secondCache: a1.f_2? = null

@JvmField
var thirdCache: a1.f_2? = null

@JvmField
var fourthCache: a1.f_2? = null

@JvmField
var cachedMethod: Method? = null

@JvmField
val compositionLocalMapKey = g0.i1_2("compositionLocalMap")

@JvmField
val providersKey = g0.i1_2("providers")

@JvmField
val referenceKey = g0.i1_2("reference")

@JvmField
val pendingSymbol = androidx.emoji2.text.u_2("PENDING", 1)

/**
 * One shared zero-length array saves allocating a new one each time.
 */
@JvmField
val emptyIntArray = IntArray(0)

@Composable
fun AddCustomerScreen(vm: StaffViewModel, onBack: () -> Unit, onDone: (CreatedCustomer) -> Unit) {
    // Launched work is cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val cnic = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val address = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Starts with one blank draft so the form always shows a connection card.
    val connections = remember { mutableStateOf(listOf(AddConnectionDraft())) }
    val created = remember { mutableStateOf<CreatedCustomer?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    // Once the customer exists, its details replace the form
    val createdCustomer = created.value
    if (createdCustomer != null) {
        CustomerConnectedContent(createdCustomer, { onDone(createdCustomer) }, onBack)
        // Returning here skips composing the form. The remembered field values above still run on
        // every pass, so they survive while the created view is shown.
        return
    }
    Column(Modifier.fillMaxSize()) {
        InfoCard("Add customer", onBack, "They get their ID, password and app link on WhatsApp")
        Column(
            modifier = androidx.compose.foundation.layout.a_2.m(
                Modifier.verticalScroll(rememberScrollState()).padding(16.dp)
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val errorText = error.value
            // A null error shows no label, which leaves the fields at the top.
            if (errorText != null) {
                StatusLabel(errorText, StatusTone.Bad)
            }
            f5_2.a(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.lambda_11,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                singleLine = true,
                shape = f6_2.a.current.c
            )
            f5_2.a(
                value = cnic.value,
                onValueChange = { cnic.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.lambda_12,
                placeholder = StaffComposables.lambda_13,
                visualTransformation = GroupingVisualTransformation,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = f6_2.a.current.c
            )
            f5_2.a(
                value = phone.value,
                onValueChange = { phone.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.lambda_14,
                placeholder = StaffComposables.lambda_15,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                shape = f6_2.a.current.c
            )
            f5_2.a(
                value = address.value,
                onValueChange = { address.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.lambda_16,
                shape = f6_2.a.current.c
            )
            // Each card gets the shared list state and its index, so an edit replaces only that
            // entry.
            connections.value.forEachIndexed { index, connection ->
                ContentCard {
                    StaffConnectionsContent(vm, connection, connections, index)
                }
            }
            y.f1_2.i(
                ConnectionsRefresher(connections),
                Modifier.fillMaxWidth(),
                content = StaffComposables.lambda_18
            )
            f5_2.a(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = StaffComposables.lambda_19,
                singleLine = true,
                shape = f6_2.a.current.c
            )
            Spacer(Modifier.height(4.dp))
            // The action gets the state holders rather than their values, so it reads the input as
            // it is at click time. It can also set error and created, which swaps in the created
            // view.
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

fun createNullParameterMessage(name: String): String {
    val stackTrace = Thread.currentThread().stackTrace
    // The class that holds this file's functions
    val className = object {}.javaClass.enclosingClass.name
    var i = 0
    // Skip the frames above this class, such as Thread.getStackTrace itself. If no frame belongs
    // to this class, the index runs past the end and throws.
    while (!stackTrace[i].className.equals(className)) {
        i++
    }
    // Then skip every frame of this class, so the frame left is the first caller outside it. Its
    // class and method name the message.
    while (stackTrace[i].className.equals(className)) {
        i++
    }
    val element = stackTrace[i]
    val methodName = element.methodName
    return "Parameter specified as non-null is null: method ${element.className}.${methodName}, parameter $name"
}
