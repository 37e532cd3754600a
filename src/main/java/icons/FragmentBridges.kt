// Icon names imported from `icons`.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons.Outlined.ReportProblem (the "Report a problem" button). */
val reportProblemIcon: ImageVector get() = Icons.Outlined.ReportProblem
