/*
 * Returns a handler that closes a menu by clearing its open flag.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

fun DismissMenuAction(menu: MutableState<Boolean>): () -> Unit {
    return { menu.value = false }
}
