// BarItem built with the named arguments Kotlin callers use (label, iconOutline, iconFilled, badgeCount).
package com.evnoto.billing.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

fun BarItem(label: String, iconOutline: ImageVector, iconFilled: ImageVector, badgeCount: Number?): BarItem =
    BarItem(label, iconOutline, iconFilled, badgeCount?.toInt())
