// kotlin.ranges.coerceIn (g0); R0 / O0 = material icon getters (Icons.Outlined.TrackChanges / Icons.Outlined.Person)
package y

import androidx.compose.material.icons.outlined.TrackChanges
import androidx.compose.material.icons.outlined.Person

object f1_2 {
    @JvmStatic
    fun g0(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Icons.Outlined.TrackChanges (the "Track request" tile). */
    @JvmStatic
    fun R0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.TrackChanges

    /** Icons.Outlined.Person (the "My account" tile, "Sign in"). */
    @JvmStatic
    fun O0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Person
}
