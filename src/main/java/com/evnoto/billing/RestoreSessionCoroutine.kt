/*
 * Copies saved session values into the view model. A null or blank token signs out and stops;
 * otherwise it signs in, refreshes and starts live updates.
 */
package com.evnoto.billing

suspend fun AppViewModel.restoreSession() {
    setLastCode(session.lastCustomerCode() ?: "")
    setLastStaffEmail(session.lastStaffEmail() ?: "")
    val t = session.token()
    if (t == null || t.isBlank()) {
        setAuthState(AuthState.SignedOut)
        return
    }
    setToken(t)
    // Only the exact role "staff" sets the staff flag; any other role, or null, clears it.
    setStaff(session.role() == "staff")
    setAuthState(AuthState.SignedIn)
    val bgOn = session.backgroundLive()
    setBackgroundLive(bgOn)
    refresh()
    startLiveUpdates()
}
