/*
 * Tests UpdateScreen against manifests written through StandInServer.serveVersion. The tests treat
 * the installed versionCode as 17: versionCode 18 is offered, 17 is not, and a minVersionCode of
 * 18 makes the update mandatory. UpdateState is a shared singleton, so setup resets its fields and
 * deletes downloaded files before each test. open composes the screen and settles until a check
 * has finished with an offer.
 */
package com.evnoto.billing

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.ui.theme.OceanTheme
import com.evnoto.billing.update.UpdateScreen
import com.evnoto.billing.update.UpdateState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The update check, dialog, snooze, mandatory updates, download and install, against the stand-in's manifest. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule
    val rule = createComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun freshState() {
        // Without this reset, an earlier test's offer, last check time or snooze would carry over
        // into this one.
        UpdateState.latest = null
        UpdateState.lastCheck = 0
        UpdateState.laterAt = 0
        File(app.cacheDir, "updates").deleteRecursively()
    }

    /**
     * The apk defaults to a path relative to the server, and versionName is built as "1.<code>.0".
     */
    private fun manifest(code: Int, min: Int, apk: String = "downloads/billing-app-$code.apk") = StandInServer.serveVersion(
        """{"versionCode": $code, "versionName": "1.$code.0", "minVersionCode": $min, "apkUrl": "$apk", "notes": ["Faster bill loading"]}""",
    )

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun open() {
        rule.setContent { OceanTheme { UpdateScreen() } }
        // Waits up to 4 seconds for a finished check that produced an offer; when nothing is
        // offered, it simply runs the full 4 seconds.
        rule.settle(4000) { UpdateState.latest != null && !UpdateState.checking }
    }

    @Test
    fun aNewerVersionIsOfferedAndLaterSnoozesIt() {
        manifest(18, 17)
        open()
        assertTrue(shown("Update available"))
        // Each note is drawn with a bullet prefix.
        assertTrue(shown("•  Faster bill loading"))
        rule.onNodeWithText("Later").performClick()
        rule.waitForIdle()
        assertTrue(UpdateState.laterAt > 0)
        assertFalse(shown("Update available"))
    }

    @Test
    fun aMandatoryUpdateCannotBeSnoozed() {
        manifest(19, 18)
        open()
        assertTrue(shown("Update required"))
        assertFalse(shown("Later"))
    }

    @Test
    fun nothingIsOfferedAtTheInstalledVersionOrWithoutAnApk() {
        manifest(17, 17)
        open()
        assertEquals(null, UpdateState.latest)
        assertFalse(shown("Update available"))
        // An empty apkUrl must produce no offer even though versionCode 20 is newer.
        manifest(20, 17, apk = "")
        // Resetting lastCheck lets the screen run a new check against the changed manifest.
        UpdateState.lastCheck = 0
        rule.settle(2000)
        assertEquals(null, UpdateState.latest)
    }

    @Test
    fun updateDownloadsTheApkAndHandsItToTheInstaller() {
        manifest(18, 17)
        open()
        rule.onNodeWithText("Update").performClick()
        rule.settle(8000) { shown("Install") }
        // The download is saved under the cache directory's updates folder, named after the
        // versionCode.
        assertTrue(File(app.cacheDir, "updates/ocean-18.apk").length() > 0)
        rule.onNodeWithText("Install").performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The installer gets a content URI for the cached file rather than a file path.
        assertEquals("content://com.evnoto.billing.updates/updates/ocean-18.apk", started.data.toString())
        assertEquals("application/vnd.android.package-archive", started.type)
    }

    @Test
    fun updateIsDisabledFromTheTapBeforeTheDownloadReportsProgress() {
        java.net.ServerSocket(0).use { slow -> // accepts and never answers: no progress comes
            manifest(18, 17, apk = "http://127.0.0.1:${slow.localPort}/ocean-18.apk")
            open()
            rule.onNodeWithText("Update").performClick()
            // Checked straight after the tap, with no settle, so the button is already disabled
            // before any progress arrives.
            rule.onNodeWithText("Update").assertIsNotEnabled()
        }
    }
}
