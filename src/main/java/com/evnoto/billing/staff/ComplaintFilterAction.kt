/*
 * Builds one complaint filter chip's click handler, which asks the view model to filter by that
 * status key.
 */
package com.evnoto.billing.staff

internal fun ComplaintFilterAction(vm: StaffViewModel, key: String) = { vm.filterComplaints(key) }
