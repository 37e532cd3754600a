/*
 * Supplies a StaffApi by calling StaffApi.create on every invocation.
 */
package com.evnoto.billing.call

import com.evnoto.billing.data.StaffApi

internal object StaffApiFactory : () -> StaffApi {
    override operator fun invoke(): StaffApi = StaffApi.create()
}
