package app.billing.compat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.headerGradientEnd
import com.evnoto.billing.ui.theme.headerGradientStart
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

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
    // These use remember, not rememberSaveable, so the typed values reset when the activity is
    // recreated. Only the mode in staff survives that.
    val code = remember { mutableStateOf(initialCode) }
    val second = remember { mutableStateOf(initialSecond) }
    val password = remember { mutableStateOf("") }
    val passVisible = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val submitting = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focus = LocalFocusManager.current

    // Both the Go key and the Sign in button call this. The submitting flag is checked first and
    // set before the launch, so a second press while a sign-in is running is ignored. Focus is
    // cleared to hide the keyboard, and the old error is cleared so that only the new result
    // shows.
    fun submit() {
        if (readBooleanState(submitting)) return
        focus.clearFocus()
        error.value = null
        submitting.value = true
        scope.launch {
            // The mode is read when the coroutine starts. Without onAlt, the customer path is
            // always used, even if staff was restored as true.
            val message = if (isStaffMode(staff) && onAlt != null) {
                // Only the identifier is trimmed, because whitespace in a password counts as part
                // of it. Each callback returns an error message, or null on success.
                onAlt(second.value.trim(), password.value)
            } else {
                onSignIn(code.value.trim(), password.value)
            }
            // A null result hides the error row. Submitting is cleared only after the callback has
            // returned.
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
            // Drawn first in the Box, so the back button and tagline paint over it.
            FibreDrift(Modifier.matchParentSize())
            // The back arrow calls onForgot. When onForgot is null, no back button is drawn.
            if (onForgot != null) {
                IconButton(
                    onClick = onForgot,
                    modifier = Modifier.statusBarsPadding().padding(8.dp),
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                }
            }
            // Aligned to the bottom of the fixed 260dp header, so the tagline sits just above the
            // form.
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

        // With zIndex(1f), the form draws above the header Box, its sibling at 0.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .navigationBarsPadding()
                .imePadding()
                .zIndex(1f),
        ) {
            // Tabs are offered only when a staff callback exists. Otherwise the screen stays in
            // customer mode.
            if (onAlt != null) {
                TabRow(
                    selectedTabIndex = if (isStaffMode(staff)) 1 else 0,
                    modifier = Modifier.clip(RoundedCornerShape(14.dp)).padding(bottom = 0.dp),
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    divider = {},
                ) {
                    // Switching tabs clears any error from the other mode. Typed values are kept,
                    // because code and second are separate states.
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
            // The content stays composed during the exit animation while error is already null,
            // and orEmpty covers that window.
            AnimatedVisibility(visible = error.value != null) {
                Text(
                    text = error.value.orEmpty(),
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            // Email is bound to second and customer code to code, so each mode shows its own last
            // input.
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
                // An ASCII keyboard without auto-capitalisation, so usernames and codes are not
                // altered as they are typed. Next with no keyboardActions moves focus to the
                // password field.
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

            // PasswordVisualTransformation only masks what is shown, and password.value is always
            // the real text. Go on this field submits the same way the button does.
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

            // The loading state follows the same submitting flag that blocks repeat submits.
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
fun findHostScope(context: CoroutineContext): Delay =
    context[ContinuationInterceptor] as? Delay ?: kotlinx.coroutines.DefaultDelay

/**
 * Reading value during composition subscribes the caller, so every branch that uses this
 * recomposes when the mode changes.
 */
fun isStaffMode(state: MutableState<Boolean>): Boolean = state.value
