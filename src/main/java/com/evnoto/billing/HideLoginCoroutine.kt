/*
 * Suspending action that sets the shared login flag to false.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

class HideLoginCoroutine(private val showLogin: MutableState<Boolean>) {

    suspend fun invoke() {
        showLogin.value = false
    }
}
