/*
 * Holds reassignable composable slots for the refresh icon and the wordmark.
 */
package com.evnoto.billing

import androidx.compose.runtime.Composable

object BillingComposables {
  var refreshIcon: @Composable () -> Unit = { RefreshIconContent() }
  var wordmark: @Composable () -> Unit = { OceanWordmarkComposable() }
}
