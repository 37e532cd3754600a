package com.evnoto.billing

/** Loads the notifications envelope with the given token. */
suspend fun NotificationsLoader(vm: AppViewModel, token: String): Any =
    with(vm) { api.notifications(token) }
