package screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.evnoto.billing.MainActivity
import com.evnoto.billing.ThemedContent

/** The app's whole themed screen, under the name [com.evnoto.billing.ScreenRecomposeBlock] calls. */
@Composable
fun BillingScreen() = ThemedContent(LocalContext.current as MainActivity)
