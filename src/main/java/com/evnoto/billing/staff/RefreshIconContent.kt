/*
 * A composable lambda drawing the Material refresh icon, with "Refresh" as its content description
 * for accessibility services.
 */
package com.evnoto.billing.staff

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val RefreshIconContent: @Composable () -> Unit = @Composable {

                                    Icon(Icons.Default.Refresh, "Refresh")

                                }
