/*
 * Builds a coroutine body that hands vm.api.ledger to authedCall, whose lambda receives the token.
 */
package com.evnoto.billing

import kotlinx.coroutines.CoroutineScope

internal fun loadLedgerCoroutine(vm: AppViewModel): suspend CoroutineScope.() -> Any? { val coroutine: suspend CoroutineScope.() -> Any? = { authedCall(vm) { token -> vm.api.ledger(token) } }; return coroutine }
