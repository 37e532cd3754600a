/*
 * Supplies a call button's content as a RowScope composable lambda, laid out in the row the button
 * gives it: a 16 dp call icon, a 6 dp gap and the label "Call".
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compat.callIcon

internal val CallButtonContent: @Composable RowScope.() -> Unit = @Composable {

                                    // contentDescription is null because the "Call" text beside
                                    // the icon already names the action.
                                    Icon(

                                        callIcon(),

                                        contentDescription = null,

                                        modifier = Modifier.size(16.dp),
                                    )

                                    Spacer(Modifier.width(6.dp))

                                    Text("Call")

                                }
