// androidx.compose.ui.graphics.vector.VectorNode
package graphics

typealias VectorNode = androidx.compose.ui.graphics.vector.VectorNode
