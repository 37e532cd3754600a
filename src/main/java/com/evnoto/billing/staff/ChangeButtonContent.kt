/*
 * A RowScope composable lambda showing only the text "Change", in the shape Material buttons take
 * as content.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ChangeButtonContent: @Composable RowScope.() -> Unit = @Composable {

                                                    Text("Change")

                                                }
