package com.evnoto.billing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Marks the intro as done after 800 ms. */
private suspend fun IntroDelay(introDone: MutableState<Boolean>) {
    // If cancelled during the delay, introDone stays false.
    delay(800)
    introDone.value = true
}

/** Start-up gate of the root screen: sets [introDone] once the intro has shown. */
fun SessionTokenLoader(introDone: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = { IntroDelay(introDone) }
