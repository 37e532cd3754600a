package com.evnoto.billing.staff

internal class AreaLoader(private val vm: StaffViewModel) {
    /**
     * Forwards the search text unchanged to api.areas.
     */
    suspend operator fun invoke(text: String) = vm.api.areas(text)
}
