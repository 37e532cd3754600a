package com.evnoto.billing.staff

/**
 * Fetches plans for an area through the view model's api, passing the receiver string as the first
 * argument.
 */
private suspend fun String.FetchPlansJob(vm: StaffViewModel, areaId: String) =
                vm.api.plans(this, areaId)
