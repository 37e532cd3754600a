/*
 * Sends the challan delete request with the token it is given.
 */
package com.evnoto.billing

suspend fun DeleteChallanCall(vm: AppViewModel, id: String, token: String): Any =
    with(vm) { api.deleteChallan(token, id) }
