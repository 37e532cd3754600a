// androidx.compose.material3.ButtonColors
package androidx.compose.material3

typealias k0_2 = ButtonColors
