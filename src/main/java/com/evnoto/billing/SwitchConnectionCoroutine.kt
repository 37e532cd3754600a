/*
 * Suspend lambda that switches the connection to the given customer id.
 */
package com.evnoto.billing

internal fun switchConnectionCoroutine(vm: AppViewModel, id: String): suspend (String) -> Any? = { token -> vm.api.switchConnection(token, mapOf("customerId" to id)) }
