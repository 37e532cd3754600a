// androidx.compose.material3.Shapes
package androidx.compose.material3

typealias e6_2 = Shapes
