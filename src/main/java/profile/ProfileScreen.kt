// The Account tab under the package name the tab body imports; the screen is app.billing.compat.ProfileScreen.
package profile

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

@Composable
fun ProfileScreen(vm: AppViewModel) = app.billing.compat.ProfileScreen(vm)
