/*
 * Renders a SectionDivider and adds nothing of its own.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.SectionDivider

@Composable
fun SpacerSlot() = SectionDivider()
