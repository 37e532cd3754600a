// The Account tab's settings card and package-change sheet under the names ProfileScreen calls.
package app.billing.compat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.screens.ChangePackageSheet
import com.evnoto.billing.ui.screens.ConnectionPanelContent

/** The "Calls & notifications" card (as [CallsAndNotificationsSection]): the background switch and battery settings. */
@Composable
fun ProfileSettingsSection(vm: AppViewModel) {
    // The composition's Context is read here and handed to ConnectionPanelContent, which takes it
    // as a parameter.
    val context = LocalContext.current
    SectionHeader("Calls & notifications")
    // Uses 16 dp at the sides but only 4 dp above and below, so the content sits close to the
    // card's top and bottom edges.
    SurfaceCard(contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp)) {
        ConnectionPanelContent(vm, context)
    }
}

/** The package-change sheet hosting [ChangePackageSheet]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackageChangeDialog(vm: AppViewModel, onDismiss: () -> Unit) {
    // skipPartiallyExpanded = true makes the sheet open fully expanded instead of stopping half
    // way; a swipe or a tap outside calls onDismiss.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        // The same onDismiss goes to the sheet content, so the content can close the sheet too.
        ChangePackageSheet(vm, onDismiss)
    }
}
