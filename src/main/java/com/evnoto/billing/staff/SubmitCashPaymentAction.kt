/*
 * Builds a click callback that launches the cash submission in the given scope, so the callback
 * returns at once while the submission runs as a coroutine.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.CashResult
import com.evnoto.billing.data.StaffCustomer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SubmitCashPaymentAction(scope: CoroutineScope, vm: StaffViewModel, c: StaffCustomer, amount: MutableState<String>, notes: MutableState<String>, done: MutableState<CashResult?>): () -> Unit = {
                                            scope.launch {
                                            // Reads amount and notes when the coroutine runs, not
                                            // when the callback was built.
                                            SubmitCashPaymentCoroutine(vm, c, amount, notes, done)
                                        }
                                        }
