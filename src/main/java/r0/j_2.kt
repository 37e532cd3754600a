// androidx.compose.ui.Modifier.Companion holder (o = Modifier)
package r0

import androidx.compose.ui.Modifier

object j_2 {
    val o: Modifier get() = Modifier
}
