/*
 * Builds the customer's Account tab as one scrolling column of cards, with two dialogs layered on
 * top. The name and customer code are resolved through fallbacks across the profile, the summary
 * and the view model. Profile-dependent sections appear only once vm.profile is non-null. Two
 * remembered flags, showPackages and showSignOut, are the only local state: buttons set them, each
 * dialog clears its own flag on close, and confirmation also calls vm.signOut.
 */
package app.billing.compat

import androidx.compose.material.icons.outlined.Timer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compose.appearAnimation
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.screens.ProfileContactSection
import com.evnoto.billing.ui.screens.ProfileDetailsPanel
import com.evnoto.billing.ui.screens.ProfilePanelContent
import com.evnoto.billing.ui.screens.RequestSummary
import com.evnoto.billing.ui.theme.OceanThemeAccessor

@Composable
fun ProfileScreen(vm: AppViewModel) {
    val profile = vm.profile
    // Falls back from the profile to the summary, then to the literal "Customer", so the header
    // always has a name.
    val fullName = profile?.fullName ?: vm.summary?.customerName ?: "Customer"
    // The view model's own customerCode is the last resort when neither profile nor summary is
    // loaded.
    val customerCode = profile?.customerCode ?: vm.summary?.customerCode ?: vm.customerCode
    // remember keeps both flags across recomposition but not across recreation of the activity, so
    // an open dialog closes then.
    var showSignOut by remember { mutableStateOf(false) }
    var showPackages by remember { mutableStateOf(false) }
    // An open plan change request replaces the "Change package" action
    val openPlanChange = vm.requests.firstOrNull { it.type == "PLAN_CHANGE" && it.isOpen }

    // verticalScroll comes before padding, so the 16 dp inset belongs to the scrolled content and
    // moves with it.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // appearAnimation indexes 0, 1 and 2 stagger the groups by 60 ms: the top card starts at 0
        // ms, the connection section at 60 ms and the contact details at 120 ms.
        SurfaceCard(Modifier.appearAnimation(0)) {
            ProfilePanelContent(profile, fullName, customerCode)
        }
        SectionHeader("Your connection", Modifier.appearAnimation(1))
        SurfaceCard(Modifier.appearAnimation(1), PaddingValues(horizontal = 16.dp)) {
            ProfileDetailsPanel(profile)
        }
        // Package actions need a loaded profile. Before it arrives, neither the request summary
        // nor the button appears.
        if (profile != null) {
            // An open plan change request is shown instead of the action, so a second change
            // cannot be started while one is open.
            if (openPlanChange != null) {
                RequestSummary(openPlanChange)
            } else if (vm.packages.size > 1) {
                ActionButton(
                    "Change package",
                    { showPackages = true },
                    Modifier.fillMaxWidth(),
                    Icons.Outlined.Timer,
                )
            }
        }
        // The contact details and the note below them also wait for the profile.
        if (profile != null) {
            SectionHeader("Contact details", Modifier.appearAnimation(2))
            SurfaceCard(Modifier.appearAnimation(2), PaddingValues(horizontal = 16.dp)) {
                ProfileContactSection(profile)
            }
            Text(
                "To change your contact details, call or visit the Harborline office.",
                Modifier.padding(horizontal = 4.dp),
                color = OceanThemeAccessor.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Settings and sign out render whatever the loading state is, and they have no entrance
        // animation.
        ProfileSettingsSection(vm)
        ActionButton(
            "Sign out",
            { showSignOut = true },
            Modifier.fillMaxWidth(),
            Icons.Filled.ExitToApp,
        )
    }

    // Opened by the Change package button; when the sheet is dismissed, the flag goes back to
    // false and the sheet leaves composition.
    if (showPackages) {
        PackageChangeDialog(vm, { showPackages = false })
    }
    if (showSignOut) {
        // A tap outside, Cancel and confirm all clear the flag; only confirm also calls
        // vm.signOut, after the flag is cleared.
        AlertDialog(
            onDismissRequest = { showSignOut = false },
            confirmButton = {
                TextButton(onClick = {
                    showSignOut = false
                    vm.signOut()
                }) {
                    Text("Sign out")
                }
            },
            dismissButton = {
                TextButton(onClick = { showSignOut = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Sign out") },
            text = { Text("Are you sure you want to sign out?") },
        )
    }
}
