// androidx.compose.animation.ContentTransform
package l

import androidx.compose.animation.EnterTransition

typealias i0_2 = androidx.compose.animation.ContentTransform

/** EnterTransition.plus */
fun EnterTransition.c(other: EnterTransition): EnterTransition = this + other
