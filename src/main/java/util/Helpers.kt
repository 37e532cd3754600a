// R8 icon holder: material icon getters (Icons.Outlined.PersonAdd, Icons.Outlined.Call)
package util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.ui.graphics.vector.ImageVector

object Helpers {
    fun getAddIcon(): ImageVector = Icons.Outlined.PersonAdd

    fun getCallIcon(): ImageVector = Icons.Outlined.Call
}
