// kotlin.ranges.coerceIn (g0); F0 = a material icon getter
package y

import androidx.compose.material.icons.outlined.SupportAgent

object f1_2 {
    @JvmStatic
    fun g0(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Material icon getter: Icons.Outlined.SupportAgent (the complaints card). */
    @JvmStatic
    fun F0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.SupportAgent
}
