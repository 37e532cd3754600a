/*
 * Calls onSignOut with a fixed message whenever vm.isSessionEnded is true; otherwise does nothing.
 */
package com.evnoto.billing.staff

// Session validation
fun SessionExpiryCheck(vm: StaffViewModel, onSignOut: (String) -> Unit) {
    if (vm.isSessionEnded) onSignOut("Your staff account was turned off or your session ended. Please sign in again.")
}
