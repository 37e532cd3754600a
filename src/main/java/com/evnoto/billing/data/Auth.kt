package com.evnoto.billing.data

import android.content.Context
import retrofit2.HttpException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Process-wide auth: holds the current token and renews it. Backend reads go through [authed];
 * a 401 triggers a renewal from the stored refresh token and a single retry.
 */
object Auth {
    @Volatile var token: String = ""
    private val lock = Mutex()

    // Built once per process on first use.
    private val api by lazy { OceanApi.create() }

    suspend fun load(context: Context): String {
        // A blank result stays empty, so the next call reads the store again.
        if (token.isBlank()) token = SessionStore(context).token() ?: ""
        return token
    }

    /** Renew the token from the stored refresh token; returns whether a usable token is now set. */
    suspend fun renew(context: Context, failed: String): Boolean = lock.withLock {
        if (token != failed && token.isNotBlank()) return@withLock true // another call already renewed it
        val store = SessionStore(context)
        val refresh = store.refreshToken() ?: return@withLock false
        try {
            val data = api.refresh(mapOf("refreshToken" to refresh)).data ?: return@withLock false
            val access = data.accessToken ?: return@withLock false
            // Stored with the Bearer prefix, so block receives a ready header value.
            token = "Bearer $access"
            store.save(token, data.refreshToken)
            true
        } catch (_: Exception) {
            false
        }
    }

    /** Run a backend call with auth; on a 401 re-authenticate once and retry. */
    suspend fun <T> authed(context: Context, block: suspend (String) -> T): T {
        val current = load(context)
        return try {
            block(current)
        } catch (e: HttpException) {
            // The retry passes the renewed token, not current; it runs at most once, so a second
            // failure propagates, and a failed renewal rethrows the original error.
            if (e.code() == 401 && renew(context, current)) block(token) else throw e
        }
    }
}
