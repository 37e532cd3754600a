/*
 * A function object that, when invoked, passes its stored notification to the onOpen callback.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.AppNotification

internal class NotificationClickHandler(private val onOpen: (AppNotification) -> Unit, private val notification: AppNotification) : () -> Unit {

    override fun invoke() {
        onOpen(notification)
    }
}
