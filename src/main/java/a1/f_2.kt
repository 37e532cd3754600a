// androidx.compose.ui.graphics.vector.ImageVector
package a1

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
