// androidx.compose.runtime.SkippableUpdater (of ComposeUiNode)
package g0

typealias p2_2 = androidx.compose.runtime.SkippableUpdater<Any>
