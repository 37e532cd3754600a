package com.evnoto.billing

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.system.exitProcess

/**
 * The start: MainActivity under Robolectric, its host here, against the stand-in server in stubs/
 * (started first; the `billing.server` setting points the app at it). Typed commands, one a line
 * (or -Dapp.script="texts;tap Sign in;shot target/s.png"):
 *   texts | tap <text> | type <field label> = <text> | back | wait <ms> | shot <file.png> | quit
 * Surefire skips this class (its name is no *Test); run it with tools/start.sh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val script = System.getProperty("app.script")?.takeIf { it.isNotBlank() }
        val input = script?.split(';')?.asSequence() ?: generateSequence { readLine() }
        settle(1500)
        println("app> started; commands: texts | tap <text> | type <label> = <text> | back | wait <ms> | shot <file> | quit")
        printTexts()
        for (raw in input) {
            val line = raw.trim()
            val arg = line.substringAfter(' ', "").trim()
            try {
                when (line.substringBefore(' ')) {
                    "" -> continue
                    "texts" -> printTexts()
                    "tap" -> { tap(arg); settle(600); println("app> tapped '$arg'"); printTexts() }
                    "type" -> {
                        val label = arg.substringBefore('=').trim()
                        val text = arg.substringAfter('=', "").trim()
                        val field = rule.onAllNodes(hasSetTextAction() and androidx.compose.ui.test.hasText(label, substring = true)).onFirst()
                        runCatching { field.performScrollTo() }
                        field.performTextInput(text)
                        settle(300); println("app> typed into '$label'")
                    }
                    "back" -> { Espresso.pressBack(); settle(600); printTexts() }
                    "wait" -> { settle(arg.toLongOrNull() ?: 1000); printTexts() }
                    "shot" -> shot(File(arg.ifEmpty { "target/screenshots/app.png" }))
                    "quit" -> break
                    else -> println("app> unknown command: $line")
                }
            } catch (e: Throwable) {
                println("app> $line failed: ${e.message?.lineSequence()?.firstOrNull()}")
            }
        }
        println("app> bye")
    }

    /** Lets the app's coroutines, network calls and animations run for [ms] of real time. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            rule.mainClock.advanceTimeBy(50)
            Thread.sleep(20)
        }
        rule.waitForIdle()
    }

    /** Taps the clickable node with exactly [text] (else any node with it), scrolled into view first. */
    private fun tap(text: String) {
        val clickable = rule.onAllNodes(androidx.compose.ui.test.hasText(text) and androidx.compose.ui.test.hasClickAction())
        val node = if (clickable.fetchSemanticsNodes().isNotEmpty()) clickable.onFirst() else rule.onAllNodesWithText(text).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun printTexts() {
        val texts = rule.onAllNodes(androidx.compose.ui.test.SemanticsMatcher("any node") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" })
            }.filter { it.isNotBlank() }
        println("app> screen: " + texts.joinToString(" | ").replace('\n', ' '))
    }

    private fun shot(file: File) {
        rule.waitForIdle()
        val root = rule.activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("app> wrote ${file.path} (${bmp.width}x${bmp.height})")
    }
}

fun main() {
    val server = stubs.StubServer.start(0)
    System.setProperty("billing.server", server.baseUrl())
    println("app> stand-in server at ${server.baseUrl()}")
    val result = JUnitCore.runClasses(AppSession::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    server.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
