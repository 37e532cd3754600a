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
