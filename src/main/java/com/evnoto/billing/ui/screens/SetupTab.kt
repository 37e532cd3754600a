/*
 * Defines the four public-home tabs. Each tab pairs a bar label with an outlined and a filled
 * icon, and title() gives each tab a separate top-bar text. Labels and titles differ for three
 * tabs: for example, Apply shows "Apply" in the bar but "New connection" as its title. The
 * companion aliases return the same enum constants, so equality and ordinal checks on Plans or
 * Request behave exactly as on Home or Track.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.TrackChanges
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material.icons.outlined.TrackChanges
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The tabs of the public home, in bar order: [label] under the icon, [gate] the icon while not
 * selected, [icon] the one while selected.
 */
enum class SetupTab(val label: String, val gate: ImageVector, val icon: ImageVector) {
    /**
     * Declaration order fixes each constant's ordinal and its place in entries, which the type
     * comment ties to bar order.
     */
    Home("Home", Icons.Outlined.Home, Icons.Filled.Home),
    Speed("Speed", Icons.Outlined.Speed, Icons.Filled.Speed),
    Apply("Apply", Icons.Outlined.AddCircleOutline, Icons.Filled.AddCircle),
    Track("Track", Icons.Outlined.TrackChanges, Icons.Filled.TrackChanges);

    /** The top bar title of this tab. */
    fun title(): String = when (this) {
        Home -> "Home"
        Speed -> "Speed test"
        Apply -> "New connection"
        Track -> "Track request"
    }

    companion object {
        /** [Home] under the name the tab content uses (the packages landing page). */
        val Plans: SetupTab get() = Home

        /** [Track] under the name the tab content uses (the request tracker). */
        val Request: SetupTab get() = Track
    }
}
