/*
 * Starts one StubServer for the whole test run and shares two polling helpers. The first read of
 * baseUrl copies the update manifest to a temporary file, starts the server on a free port and
 * records its URL in the billing.server system property. Tests read that property, and
 * serveVersion rewrites the manifest copy. settle and awaitUntil both loop on real time, idling
 * Robolectric's paused main looper so posted work runs. settle also advances the Compose clock and
 * waits for Compose to go idle.
 */
package com.evnoto.billing

import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The stand-in server of stubs/, started once for the whole test run; the app is pointed at it. */
object StandInServer {
    /** The running stand-in; a test may stop it and start a fresh one on the same port. */
    var server: stubs.StubServer? = null

    /**
     * Runs once per JVM. If billing.server is already set, no server is started and server stays
     * null.
     */
    val baseUrl: String by lazy {
        System.getProperty("billing.server") ?: run {
            // The update manifest it serves is a copy that tests may rewrite.
            val manifest = java.io.File.createTempFile("version", ".json")
            java.io.File("stubs/version.json").copyTo(manifest, overwrite = true)
            System.setProperty("stubs.version", manifest.path)
            // Port 0 lets the system choose a free port. The resulting URL is stored both in
            // baseUrl and in billing.server.
            stubs.StubServer.start(0).also { server = it }.baseUrl().also { System.setProperty("billing.server", it) }
        }
    }

    /** Serves [json] as the update manifest from now on. */
    fun serveVersion(json: String) {
        // Forces setup first, so the stubs.version property exists before it is read.
        baseUrl
        java.io.File(System.getProperty("stubs.version")).writeText(json)
    }
}

/** Lets the app's coroutines, network calls and animations run until [done] or [ms] pass. */
fun ComposeTestRule.settle(ms: Long = 5000, done: () -> Boolean = { false }) {
    // Each round idles the looper 50 ms, advances the Compose clock 50 ms, waits for Compose to go
    // idle, checks done, and sleeps 20 ms. Reaching the deadline returns silently, so callers must
    // check the condition again themselves.
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        mainClock.advanceTimeBy(50)
        waitForIdle()
        if (done()) return
        Thread.sleep(20)
    }
}

/** Idles the main looper until [what] holds or [ms] pass; returns whether it holds. */
fun awaitUntil(ms: Long = 10_000, what: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    // The condition is checked before any idling, and once more for the result. With { false }
    // this is a plain wait of ms milliseconds.
    while (!what() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    return what()
}
