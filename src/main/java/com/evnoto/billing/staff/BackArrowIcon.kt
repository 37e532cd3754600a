/*
 * A back arrow that mirrors in right-to-left layouts; it carries no content description, so nearby
 * text has to name the action.
 */
package com.evnoto.billing.staff

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
private fun BackArrowIcon() {
                            // A null description makes screen readers skip the icon, so pair it
                            // with text.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                        }
