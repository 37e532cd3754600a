// androidx.compose.animation.AnimatedContentScope
package l

typealias r_2 = androidx.compose.animation.AnimatedContentScope
