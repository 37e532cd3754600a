package com.evnoto.billing

/** Fetches the profile list through the authed call. Returns null on
 *  any failure. */
internal suspend fun AppViewModel.fetchProfileList(): List<*>? {
    // Any exception thrown by authedCall or by reading data becomes null.
    return kotlin.runCatching {
        authedCall { token -> api.profiles(token) }.data
    }.getOrNull()
}
