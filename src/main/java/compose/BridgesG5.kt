// Names imported from `compose`: the staggered entrance modifier.
package compose

import androidx.compose.ui.Modifier

/** [app.billing.compose.appearAnimation]. */
fun Modifier.appearAnimation(index: Int): Modifier = app.billing.compose.appearAnimation(this, index)
