// androidx.compose.runtime.OpaqueKey (the copy in g0.i1_2)
package runtime

typealias ComposerKey = g0.i1_2
