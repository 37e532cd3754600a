// R8 outlines: string concatenation, StringBuilder start, remember groups, group/node end runs
package n

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object x_2 {
    /** "$a$b". */
    @JvmStatic fun f(a: String, b: String): String = "$a$b"

    /** startReplaceableGroup(outer); startReplaceableGroup(inner); rememberedValue() */
    @JvmStatic
    fun e(composer: Composer, outerKey: Int, innerKey: Int): Any? {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.rememberedValue()
    }

    /** StringBuilder(a).append(b, c, d, e) */
    @JvmStatic
    fun g(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    /** MutableInteractionSource() stored with updateRememberedValue */
    @JvmStatic
    fun h(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** four ends: endNode for each true flag, endReplaceableGroup otherwise */
    @JvmStatic
    fun m(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
