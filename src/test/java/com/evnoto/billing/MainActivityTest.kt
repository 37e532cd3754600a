/*
 * Checks that a cold start passes the splash and shows the public home with the catalogue loaded
 * from the server.
 */
package com.evnoto.billing

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init {
        // Starts the server before the compose rule launches the activity.
        StandInServer.baseUrl
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun startPassesTheSplashAndShowsThePublicHome() {
        // Waits until both the sign-in entry and the catalogue's speeds are on screen.
        rule.settle { shown("Sign in") && shown("Mbps") }
        assertTrue(shown("Staff"))
        assertTrue(shown("Sign in"))
        // The catalogue comes from the server: a seeded area's packages are listed.
        assertTrue(shown("Mbps"))
    }
}
