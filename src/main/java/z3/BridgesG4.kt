// z3.a_2.m0 = material icon getter: Icons.Outlined.Upload ("Upload receipt photo")
package z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.ui.graphics.vector.ImageVector

fun a_2.m0(): ImageVector = Icons.Outlined.Upload
