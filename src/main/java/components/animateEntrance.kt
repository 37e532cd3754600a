// Project modifier imported from this package by ServicesListContent: the staggered entrance of ui.components.
package components

import androidx.compose.ui.Modifier
import com.evnoto.billing.ui.components.staggeredEntrance

fun Modifier.animateEntrance(index: Int): Modifier = staggeredEntrance(index)
