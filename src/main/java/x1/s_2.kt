// androidx.compose.ui.text.font.FontFamily
package x1

typealias s_2 = androidx.compose.ui.text.font.FontFamily
