// androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState
package m

typealias h0_2 = androidx.compose.runtime.State<*>
