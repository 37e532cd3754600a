/*
 * Each call creates a new mutable state that starts on the Home staff tab.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.mutableStateOf

private val DefaultTabProvider = { mutableStateOf(StaffTab.Home) }
