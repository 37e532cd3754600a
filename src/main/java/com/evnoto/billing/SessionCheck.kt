package com.evnoto.billing

import android.content.Context
import com.evnoto.billing.data.SessionStore

/** Reads whether a session token is stored and whether background live mode is on. */
private suspend fun SessionCheck(context: Context): Pair<Boolean, Boolean> {
    val store = SessionStore(context)
    // A null, empty or whitespace-only token counts as signed out.
    return !store.token().isNullOrBlank() to store.backgroundLive()
}
