// kotlin.collections.CollectionsKt (M = listOf, V = throwIndexOverflow); a = AmountText (decompiled form)
package w3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.evnoto.billing.ui.components.AmountText

object c_2 {
    /** listOf(vararg). */
    @JvmStatic
    fun <T> M(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun V(): Nothing = throw ArithmeticException("Index overflow has happened.")

    fun a(value: Double, modifier: Modifier?, style: TextStyle?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        AmountText(value, modifier, style, color, composer, changed, defaults)
}
