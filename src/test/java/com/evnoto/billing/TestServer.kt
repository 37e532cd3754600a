package com.evnoto.billing

import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The stand-in server of stubs/, started once for the whole test run; the app is pointed at it. */
object TestServer {
    val baseUrl: String by lazy {
        System.getProperty("billing.server")
            ?: stubs.StubServer.start(0).baseUrl().also { System.setProperty("billing.server", it) }
    }
}

/** Lets the app's coroutines, network calls and animations run until [done] or [ms] pass. */
fun ComposeTestRule.settle(ms: Long = 5000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        mainClock.advanceTimeBy(50)
        waitForIdle()
        if (done()) return
        Thread.sleep(20)
    }
}
