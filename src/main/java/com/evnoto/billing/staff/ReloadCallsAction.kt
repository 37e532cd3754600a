/*
 * Shared lambda that calls CallManager.reloadCalls each time it is invoked.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.call.CallManager

val ReloadCallsAction = { CallManager.reloadCalls() }
