// Material icon getters (Icons.AutoMirrored.Filled.ArrowBack, Icons.Outlined.Payments)
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.ui.graphics.vector.ImageVector

object BillingScreen {
    fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    fun getCashIcon(): ImageVector = Icons.Outlined.Payments
}
