// androidx.compose.runtime.DisposableEffectResult (an interface, so Java fragments can implement it)
package g0

import androidx.compose.runtime.DisposableEffectResult

interface p0_2 : DisposableEffectResult
