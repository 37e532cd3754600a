// androidx.compose.runtime.OpaqueKey (the copy in app.billing.compose.OpaqueKey)
package runtime

typealias ComposerKey = app.billing.compose.OpaqueKey
