// R8 name for androidx.compose.ui.platform.ClipboardManager
package androidx.compose.ui.platform

typealias d1_2 = ClipboardManager
