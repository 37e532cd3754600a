package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Forwards all four arguments unchanged and in the same order to StaffScreens.showActionButton.
 */
@Composable
private fun QuickActionContent(title: String, body: String, icon: ImageVector, onClick: () -> Unit) =
    StaffScreens.showActionButton(title, body, icon, onClick)
