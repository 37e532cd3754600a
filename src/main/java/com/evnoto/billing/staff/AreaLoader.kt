package com.evnoto.billing.staff

internal class AreaLoader(private val vm: StaffViewModel) {
    /**
     * Forwards the token unchanged to api.areas.
     */
    suspend operator fun invoke(token: String) = vm.api.areas(token)
}
