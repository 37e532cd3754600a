/*
 * Exposes the action card to other code in this package as a thin internal wrapper around
 * showActionCard.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Passes label, value, icon, modifier and click handler to showActionCard unchanged and in the
 * same order.
 */
@Composable
internal fun ActionCardContent(label: String, value: String, icon: ImageVector, modifier: Modifier, onClick: () -> Unit) =
    showActionCard(label, value, icon, modifier, onClick)
