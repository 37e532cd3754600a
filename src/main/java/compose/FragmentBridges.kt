package compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.ConnectionInfo
import com.evnoto.billing.ui.screens.ConnectionInfoContent2

// The connection strip (ConnectionCard): the compact strip of the current connection; a tap opens the picker.

@Composable
fun ConnectionCard(current: ConnectionInfo, count: Int, switching: Boolean, onClick: () -> Unit) =
    Surface(Modifier.clickable(onClick = onClick), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        ConnectionInfoContent2(current, count, switching)
    }

// Names imported from `compose`: the staggered entrance modifier.

/** [app.billing.compose.appearAnimation]. */
fun Modifier.appearAnimation(index: Int): Modifier = app.billing.compose.appearAnimation(this, index)
