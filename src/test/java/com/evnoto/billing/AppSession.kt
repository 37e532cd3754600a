/*
 * Drives the real app from typed commands under Robolectric, so a person or a script can use it
 * and read each screen as text. run() takes commands one at a time and, after each, calls
 * android(), which plays the system's part: it answers permission prompts, runs started services
 * and reports intents sent to other apps. settle() moves the looper and Compose clocks between
 * steps, reach() finds and scrolls to nodes for tap and type, and printTexts() and shot() report
 * what is shown. State kept across commands covers the service controllers, the chosen permission
 * answer, the prompts already answered or announced, and whether the app is in the background.
 */
package com.evnoto.billing

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.system.exitProcess

/**
 * The start: MainActivity under Robolectric, its host here, against the stand-in server in stubs/
 * (started first unless `billing.server` is set; that setting points the app at it), at a phone's size.
 * Typed commands, one a line (or -Dapp.script="texts;tap Sign in;shot target/s.png"):
 *   texts | tap <text or icon> [#n] | type <field label> = <text> | back | wait <ms> | shot <file.png>
 *   | pick <file> | grant | deny | home | resume | notifications | open notification <n> | reboot | restart | quit
 * Surefire skips this class (its name is no *Test); run it with tools/start.sh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppSession {
    /** Opens MainActivity from its launcher icon, as ActivityScenarioRule does; `restart` opens it again. */
    class Launcher : ExternalResource() {
        /**
         * Reassigned by open(), so after a restart the rule's activity lookup reaches the new
         * scenario.
         */
        lateinit var scenario: ActivityScenario<MainActivity>
        fun open() {
            val icon = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // Setting the class makes the intent target MainActivity explicitly, while it keeps
            // the MAIN action and LAUNCHER category that an icon tap would give.
            scenario = ActivityScenario.launch(icon.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        }
        override fun before() = open()
        override fun after() = scenario.close()
    }

    /**
     * The activity provider reads the scenario on every call, so rule.activity follows restarts.
     * onActivity runs its block before it returns, which is what fills a before a!! is read.
     */
    @get:Rule
    val rule = AndroidComposeTestRule(Launcher()) { l -> var a: MainActivity? = null; l.scenario.onActivity { a = it }; a!! }
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Service controllers keyed by class name. A service started twice reuses its existing
     * instance, and only a stop destroys it.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * Null until grant or deny is typed; from then on, android() answers every new permission
     * prompt the same way.
     */
    private var answer: Boolean? = null
    /**
     * The request object that has already been answered. It is compared by identity, so one prompt
     * is never answered twice.
     */
    private var asked: Any? = null
    /**
     * The request object that has already been printed, so a pending prompt is announced once
     * however many commands pass.
     */
    private var shown: Any? = null
    /**
     * True between home and resume or restart. While it is set, settle skips the Compose clock and
     * printTexts prints no screen.
     */
    private var away = false

    @Test
    fun run() {
        // A blank property counts as unset, and commands then come from standard input until it
        // ends.
        val script = System.getProperty("app.script")?.takeIf { it.isNotBlank() }
        // readLine returns null at the end of input, which ends the sequence and so the loop.
        val input = script?.split(';')?.asSequence() ?: generateSequence { readLine() }
        settle(1500)
        println("app> started; commands: texts | tap <text> [#n] | type <label> = <text> | back | wait <ms> | shot <file> | " +
            "pick <file> | grant | deny | home | resume | notifications | open notification <n> | reboot | restart | quit")
        printTexts()
        android()
        for (raw in input) {
            val line = raw.trim()
            val arg = line.substringAfter(' ', "").trim()
            try {
                // The command is the first word. An empty line continues at once and so skips
                // android() for that line.
                when (line.substringBefore(' ')) {
                    "" -> continue
                    "texts" -> printTexts()
                    "tap" -> { tap(arg); settle(600); println("app> tapped '$arg'"); printTexts() }
                    "type" -> {
                        val label = arg.substringBefore('=').trim()
                        val text = arg.substringAfter('=', "").trim()
                        // Finds the first editable node whose text contains the label, and
                        // replaces that node's whole content.
                        reach(hasSetTextAction() and hasText(label, substring = true), 1).performTextReplacement(text)
                        settle(300); println("app> typed into '$label'")
                    }
                    "back" -> { Espresso.pressBack(); settle(600); printTexts() }
                    "wait" -> { settle(arg.toLongOrNull() ?: 1000); printTexts() }
                    "shot" -> shot(File(arg.ifEmpty { "target/screenshots/app.png" }))
                    "pick" -> {
                        // Drains the activities started for a result until one is not a permission
                        // request; any permission requests taken on the way are dropped.
                        val asked = generateSequence { shadowOf(rule.activity).nextStartedActivityForResult }
                            .firstOrNull { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS } ?: error("no picker is open")
                        val file = File(arg).absoluteFile.also { require(it.isFile) { "no file $it" } }
                        // Answers that request as the picker would, with RESULT_OK and a file: URI
                        // of the chosen file.
                        shadowOf(rule.activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                        settle(1000); println("app> picked $file"); printTexts()
                    }
                    "grant", "deny" -> {
                        val both = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
                        // This takes effect at once at app level, and answer also decides the
                        // prompts the app raises later.
                        if (line == "grant") shadowOf(app).grantPermissions(*both) else shadowOf(app).denyPermissions(*both)
                        answer = line == "grant"; println("app> microphone and notifications: " + if (answer == true) "granted" else "denied")
                    }
                    "home" -> { rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED); away = true; settle(600); println("app> in the background") }
                    "resume" -> { rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED); away = false; settle(600); printTexts() }
                    "notifications" -> notices().forEachIndexed { i, n -> println("app> notification ${i + 1}: ${describe(n.notification)}") }
                    "open" -> openNotice(notices()[arg.substringAfter("notification").trim().toInt() - 1])
                    "reboot" -> {
                        // Limited to the app's own package, so only its receivers see the
                        // broadcast.
                        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
                        settle(600); println("app> BOOT_COMPLETED delivered")
                    }
                    "restart" -> {
                        // The app is closed (its activity finished, its view model cleared) and opened again from its
                        // icon in the same process; stored data stays, so the new AppViewModel restores the session.
                        rule.activityRule.scenario.close(); rule.activityRule.open(); away = false
                        settle(1500); println("app> closed and opened again"); printTexts()
                    }
                    "quit" -> break
                    else -> println("app> unknown command: $line")
                }
            } catch (e: Throwable) {
                // Any failure, including a failed assertion, is reported by the first line of its
                // message, and the session keeps reading commands.
                println("app> $line failed: ${e.message?.lineSequence()?.firstOrNull()}")
            }
            runCatching { android() }.onFailure { println("app> ${it.message}") }
        }
        println("app> bye")
    }

    /** Lets the app's coroutines, network calls and animations run for [ms] of real time. */
    private fun settle(ms: Long) {
        // The loop runs on real time, but each pass moves the looper and Compose clocks 50 ms
        // after at least 20 ms of sleep. For example, settle(600) makes at most 30 passes, so up
        // to about 1.5 s of virtual time.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (!away) rule.mainClock.advanceTimeBy(50)
            Thread.sleep(20)
        }
        // The Compose clock and the idle wait are driven only while the app is in front, matching
        // the check inside the loop.
        if (!away) rule.waitForIdle()
    }

    /** Taps the [n]-th clickable node (`tap <text> #n`) with exactly that text or icon description (else any node with it). */
    private fun tap(arg: String) {
        // `tap Pay #2` gives the text Pay and n = 2. Without ` #`, the whole argument is the text
        // and n is 1.
        val text = arg.substringBeforeLast(" #").trim()
        reach(hasText(text) or hasContentDescription(text), arg.substringAfterLast(" #", "1").toInt()).performClick()
    }

    /**
     * The [n]-th node [m] matches (clickable ones first, then any, then parts of merged nodes such as a floating
     * button's label), scrolled into view as a person scrolls: the screen's lists are scrolled to it, then on
     * until it is clear of their lower quarter, where buttons float.
     */
    private fun reach(m: SemanticsMatcher, n: Int): SemanticsNodeInteraction {
        // A lambda, so each call re-reads the tree after scrolling. It returns the first group
        // with at least n matches, or null.
        val found = { sequenceOf(rule.onAllNodes(m and hasClickAction()), rule.onAllNodes(m), rule.onAllNodes(m, useUnmergedTree = true))
            .firstOrNull { it.fetchSemanticsNodes().size >= n } }
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        // Each list is asked to scroll to a match until one is found. Lists that lack it throw,
        // and runCatching ignores that.
        for (i in lists.fetchSemanticsNodes().indices) if (found() == null) runCatching { lists[i].performScrollToNode(m) }
        // If no group is large enough, this falls back to the merged matches, and
        // fetchSemanticsNode below fails when fewer than n exist.
        val node = (found() ?: rule.onAllNodes(m))[n - 1]
        runCatching { node.performScrollTo() }
        val target = node.fetchSemanticsNode()
        val list = generateSequence(target.parent) { it.parent }
            .firstOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
        // Example: with a list bottom of 800, a height of 600 and a target bottom of 700, dy = 700
        // − 800 + 150 = 50. The list scrolls 50 px, and the target ends 150 px (a quarter of the
        // height) above the list's bottom.
        val dy = list?.let { target.boundsInRoot.bottom - it.boundsInRoot.bottom + it.boundsInRoot.height / 4 } ?: 0f
        // dy is positive only when a list was found, so list!! holds.
        if (dy > 0) rule.runOnIdle { list!!.config[SemanticsActions.ScrollBy].action?.invoke(0f, dy) }
        return node
    }

    /** What Android does around the app after each command: prompts, services, activities opened for other apps. */
    private fun android() {
        settle(100)
        val asks = shadowOf(rule.activity).lastRequestedPermission
        // A request that has already been answered is skipped. An unanswered one stays pending
        // until grant or deny sets answer.
        if (asks != null && asks !== asked) {
            val to = answer
            if (asks !== shown) println("app> the app asks for ${asks.requestedPermissions.joinToString()}: " + (to?.let { if (it) "granted" else "denied" } ?: "grant or deny"))
            shown = asks
            if (to != null) rule.runOnIdle {
                asked = asks
                // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, one for
                // each requested permission.
                val results = asks.requestedPermissions.map { p -> if (to) 0 else -1 }.toIntArray()
                if (to) shadowOf(app).grantPermissions(*asks.requestedPermissions) else shadowOf(app).denyPermissions(*asks.requestedPermissions)
                val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asks.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)
                // Dispatched under the key Activity uses for permission results, so the answer
                // reaches the app's permission callbacks as a system answer would.
                shadowOf(rule.activity).internalCallDispatchActivityResult("@android:requestPermissions:", asks.requestCode, Activity.RESULT_OK, data)
            }
        }
        // Stops are handled before starts, and only a known controller is destroyed and reported.
        generateSequence { shadowOf(app).nextStoppedService }.forEach { i ->
            services.remove(i.component!!.className)?.destroy()?.also { println("app> service ${i.component!!.shortClassName} stopped") }
        }
        generateSequence { shadowOf(app).nextStartedService }.forEach { i ->
            val c = services.getOrPut(i.component!!.className) { Robolectric.buildService(Class.forName(i.component!!.className) as Class<Service>, i).create() }
            c.withIntent(i).startCommand(0, services.size)
            println("app> service ${i.component!!.shortClassName} runs" + shadowOf(c.get()).lastForegroundNotification?.let { " with its notice: ${describe(it)}" }.orEmpty())
        }
        // Only intents that leave the app are reported. An intent with no component counts as
        // leaving, because its package reads as null.
        generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.packageName != app.packageName && it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
            .forEach { println("app> opened for another app: action=${it.action} data=${it.data} type=${it.type}") }
        settle(100)
    }

    private val nm get() = app.getSystemService(NotificationManager::class.java)!!
    private fun notices() = nm.activeNotifications.toList()

    private fun describe(n: Notification) = "${n.extras.getCharSequence(Notification.EXTRA_TITLE)} — ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}"

    /** Taps a posted notification: its content intent, delivered to the running MainActivity as Android does. */
    private fun openNotice(posted: android.service.notification.StatusBarNotification) {
        // A notification without a content intent cannot be opened, and the attempt is reported as
        // a failure.
        val pi = posted.notification.contentIntent ?: error("it has no tap action")
        val intent = shadowOf(pi).savedIntent
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) nm.cancel(posted.tag, posted.id)
        // An activity intent for MainActivity reaches the running instance through onNewIntent;
        // any other PendingIntent is simply sent.
        if (shadowOf(pi).isActivity && intent.component?.className == MainActivity::class.java.name) {
            rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED).also { away = false }
            rule.runOnIdle { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, intent) }
        } else pi.send()
        settle(1000); println("app> opened '${describe(posted.notification)}'"); printTexts()
    }

    private fun printTexts() {
        if (away) return println("app> screen: none, the app is in the background")
        // Reads the unmerged tree, so the texts inside merged nodes such as buttons are listed one
        // by one.
        val texts = rule.onAllNodes(androidx.compose.ui.test.SemanticsMatcher("any node") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node ->
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "($it)" } +
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" })
            }.filter { it.isNotBlank() }
        // Example output: `app> screen: (Back) | Sign in | [OCN-0021]`, with descriptions in
        // parentheses and field contents in brackets. Line breaks become spaces, so each screen
        // prints on one line.
        println("app> screen: " + texts.joinToString(" | ").replace('\n', ' '))
    }

    /** Draws every window of the app, the activity first, then dialogs, menus and sheets above it (dimmed behind where they dim). */
    private fun shot(file: File) {
        rule.waitForIdle()
        val root = rule.activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (view in WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }) {
            val params = view.layoutParams as? WindowManager.LayoutParams
            // A dimming window first darkens everything drawn so far; for example, a dimAmount of
            // 0.6 gives alpha 153.
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawARGB((params.dimAmount * 255).toInt(), 0, 0, 0)
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            // Each window is drawn at its own screen position, so dialogs land where they are
            // shown.
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); view.draw(canvas); canvas.restore()
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("app> wrote ${file.path} (${bmp.width}x${bmp.height})")
    }
}

fun main() {
    // Only a server started here is stopped at the end; a server given by the property is left
    // alone.
    val server = if (System.getProperty("billing.server") == null) stubs.StubServer.start(0).also { System.setProperty("billing.server", it.baseUrl()) } else null
    println("app> " + (if (server == null) "server" else "stand-in server") + " at ${System.getProperty("billing.server")}")
    val result = JUnitCore.runClasses(AppSession::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    server?.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
