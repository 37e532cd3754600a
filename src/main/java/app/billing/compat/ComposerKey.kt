// androidx.compose.runtime.OpaqueKey (the copy in app.billing.compose.OpaqueKey)
package app.billing.compat

typealias ComposerKey = app.billing.compose.OpaqueKey
