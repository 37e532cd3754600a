// androidx.compose.runtime.Composer
package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias j_2 = Composer

/** Runs [block] as a composable lambda with an explicit [composer], from decompiled (non-@Composable) code. */
@Suppress("UNCHECKED_CAST")
fun <R> Composer.call(changed: Int = 0, block: @Composable () -> R): R {
    var result: Any? = null
    val content: @Composable () -> Unit = { result = block() }
    (content as (Composer, Int) -> Unit)(this, changed)
    return result as R
}
