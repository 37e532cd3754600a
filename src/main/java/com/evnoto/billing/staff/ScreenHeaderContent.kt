/*
 * Composable wrapper that passes the title, optional back handler and subtitle to
 * StaffComposables.showScreenHeader.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

@Composable
fun ScreenHeaderContent(title: String, onBack: (() -> Unit)?, subtitle: String?) {
    StaffComposables.showScreenHeader(title, onBack, subtitle)
}
