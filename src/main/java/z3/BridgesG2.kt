package z3

import androidx.compose.ui.graphics.vector.ImageVector

/** The call icon ([app.billing.compat.callIcon]), as the call button row reads it. */
fun a_2.n0(): ImageVector = app.billing.compat.callIcon()
