/*
 * Reports whether a session token is stored. Each call reads a new SessionStore, and a null, empty
 * or blank token counts as no token.
 */
package com.evnoto.billing

import android.content.Context
import com.evnoto.billing.data.SessionStore
import kotlinx.coroutines.CoroutineScope

class HasSessionTokenCheck(
    private val context: Context,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val session = SessionStore(context)
        val token = session.token()
        return !token.isNullOrBlank()
    }
}
