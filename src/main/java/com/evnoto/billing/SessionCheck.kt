package com.evnoto.billing

import android.content.Context
import com.evnoto.billing.data.SessionStore
import kotlinx.coroutines.CoroutineScope

/** Reads whether a session token is stored and whether background live mode is on. */
class SessionCheck(private val context: Context) : suspend (CoroutineScope) -> Pair<Boolean, Boolean> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Boolean, Boolean> = readSession(context)
}

private suspend fun readSession(context: Context): Pair<Boolean, Boolean> {
    val store = SessionStore(context)
    // A null, empty or whitespace-only token counts as signed out.
    return !store.token().isNullOrBlank() to store.backgroundLive()
}
