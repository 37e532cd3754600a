// androidx.compose.runtime.ProvidableCompositionLocal
package g0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

typealias v1_2 = ProvidableCompositionLocal<*>

/** provides */
infix fun <T> ProvidableCompositionLocal<T>.b(value: T): ProvidedValue<T> = provides(value)
