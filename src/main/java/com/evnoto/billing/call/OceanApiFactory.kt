/*
 * Supplies an OceanApi by calling OceanApi.create() on each invocation.
 */
package com.evnoto.billing.call

import com.evnoto.billing.data.OceanApi

private object OceanApiFactory : () -> OceanApi {
    override fun invoke(): OceanApi = OceanApi.create()
}
