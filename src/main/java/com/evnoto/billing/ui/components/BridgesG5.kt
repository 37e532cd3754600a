// Icon names imported from ui.components.
package com.evnoto.billing.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons.Outlined.Receipt (the empty bills state). */
val billsIcon: ImageVector get() = Icons.Outlined.Receipt
