// androidx.compose.ui.focus.FocusManager
package u0

typealias e_2 = androidx.compose.ui.focus.FocusManager
