// androidx.compose.animation.AnimatedContentTransitionScope
package l

typealias x_2 = androidx.compose.animation.AnimatedContentTransitionScope<*>
