package com.evnoto.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

// Interim route screens: the start path reaches every route through these until the sign-in
// (compat signInScreen), customer shell and staff console screens are brought into the build.

@Suppress("UNCHECKED_CAST")
private fun show(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

/** Sign-in with a customer code (or staff email) and password. */
internal fun SignInScreen(
    initialCode: String,
    onSignIn: SignInReference,
    onBack: () -> Unit,
    initialStaffEmail: String,
    onStaffSignIn: SignInReference,
    asStaff: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = show(composer, changed) {
    var user by remember { mutableStateOf(if (asStaff) initialStaffEmail else initialCode) }
    var password by remember { mutableStateOf("") }
    var failed by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(if (asStaff) "Staff sign in" else "Sign in", style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(user, { user = it }, label = { Text(if (asStaff) "Email" else "Customer code") })
        OutlinedTextField(password, { password = it }, label = { Text("Password") })
        if (failed) Text("That sign-in didn\u2019t work. Check both and try again.")
        Button(onClick = { scope.launch { failed = !(if (asStaff) onStaffSignIn else onSignIn)(user, password) } }) { Text("Sign in") }
        TextButton(onClick = onBack) { Text("Back") }
    }
}

class StaffConsoleCallback(val activity: MainActivity)

internal fun StaffConsole(callback: StaffConsoleCallback, composer: Composer, changed: Int) = show(composer, changed) {
    Column(Modifier.fillMaxSize().padding(24.dp)) { Text(callback.activity.viewModel.lastStaffEmail) }
}

@Composable
fun HomeContent() {
}

@Composable
fun ProfileScreen(call: Any?) {
}
