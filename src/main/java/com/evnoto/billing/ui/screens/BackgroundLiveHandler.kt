/*
 * Stores the new background-live flag on the view model, then runs BackgroundLiveToggle with the
 * same value.
 */
package com.evnoto.billing.ui.screens

import androidx.lifecycle.viewModelScope
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.BackgroundLiveToggle
import kotlinx.coroutines.launch

internal class BackgroundLiveHandler(
    private val receiver: AppViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.setBackgroundLive(value)
        // The toggle is launched after the flag is set and runs in the view model's scope, so it
        // is cancelled only when the view model is cleared.
        receiver.viewModelScope.launch {
            BackgroundLiveToggle(receiver, value)
        }
    }
}
