package com.evnoto.billing.staff

import kotlinx.coroutines.CoroutineScope

class ShowMessageCoroutine(val vm: StaffViewModel, val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is unused; the text goes straight to messageChannel.
        vm.messageChannel.send(text)
    }
}
