// androidx.compose.material3.IconButtonColors
package androidx.compose.material3

typealias b3_2 = IconButtonColors
