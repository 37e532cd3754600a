package com.evnoto.billing

import androidx.compose.runtime.Composable

/**
 * These are vars, so reassigning either lambda changes it for every reader.
 */
object BillingComposables {
  var lambda1: @Composable () -> Unit = { RefreshIconContent() }
  var lambda2: @Composable () -> Unit = { OceanWordmarkComposable() }
}
