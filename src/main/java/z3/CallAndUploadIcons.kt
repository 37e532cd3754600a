// Icon getters on z3.a_2: n0 = the call icon, m0 = Icons.Outlined.Upload ("Upload receipt photo").
package z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.ui.graphics.vector.ImageVector

/** The call icon ([app.billing.compat.callIcon]), as the call button row reads it. */
fun a_2.n0(): ImageVector = app.billing.compat.callIcon()

fun a_2.m0(): ImageVector = Icons.Outlined.Upload
