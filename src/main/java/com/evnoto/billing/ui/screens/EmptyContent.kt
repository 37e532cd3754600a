/*
 * Composable that emits nothing, usable wherever a slot needs some content.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable

@Composable
fun EmptyContent() {}
