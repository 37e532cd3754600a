// androidx.compose.runtime.OpaqueKey (the copy in g0.i1_2)
package app.billing.compat

typealias ComposerKey = g0.i1_2
