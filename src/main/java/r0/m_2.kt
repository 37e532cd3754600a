// androidx.compose.ui.Modifier
package r0

import androidx.compose.ui.Modifier

typealias m_2 = Modifier

/** a static read with no effect */
val Modifier.Companion.k: Unit get() = Unit
