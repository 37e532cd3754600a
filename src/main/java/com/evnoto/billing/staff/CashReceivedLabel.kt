/*
 * A composable lambda holding the label for the cash-received amount field, with the amount in
 * rupees.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CashReceivedLabel: @Composable () -> Unit = @Composable {

                                                            Text("Cash received (Rs)")

                                                        }
