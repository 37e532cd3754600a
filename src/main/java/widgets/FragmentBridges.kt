package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.compose.appearAnimation
import com.evnoto.billing.data.AppNotification
import com.evnoto.billing.data.Challan

// The challan card and entrance animation under the names the challan list item imports from widgets.

@Composable
fun ChallanStatusBadge(challan: Challan, busy: Boolean, onUploadReceipt: () -> Unit, onDelete: () -> Unit, modifier: Modifier = Modifier) =
    components.ChallanStatusBadge(challan, busy, onUploadReceipt, onDelete, modifier)

fun Modifier.appearAnimation(index: Int): Modifier = appearAnimation(this, index)

// A notification row as the notifications sheet shows it ([com.evnoto.billing.NotificationRow]).

@Composable
fun NotificationRow(notification: AppNotification, modifier: Modifier, onClick: () -> Unit) =
    com.evnoto.billing.NotificationRow(notification, modifier, onClick)

/** Opens one notification. */
fun NotificationClickHandler(onOpen: (AppNotification) -> Unit, notification: AppNotification): () -> Unit =
    { onOpen(notification) }

/** Track-list key: the reference number, or the request's hash code. */
val RequestInfoKeySelector: (com.evnoto.billing.data.RequestInfo) -> Any = { it.referenceNumber ?: it.hashCode() }
