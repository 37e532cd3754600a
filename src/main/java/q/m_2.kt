// androidx.compose.foundation.interaction.MutableInteractionSource
package q

typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
