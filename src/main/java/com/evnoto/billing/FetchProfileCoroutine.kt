/*
 * Returns a suspend lambda that fetches the profile for a given token.
 */
package com.evnoto.billing

internal fun fetchProfileCoroutine(vm: AppViewModel): suspend (String) -> Any? {
    val coroutine: suspend (String) -> Any? = { token: String -> vm.api.profile(token) }
    return coroutine
}
