/*
 * Describes one ICE server; urls is typed Any?, so its shape stays unchecked.
 */
package com.evnoto.billing.data

data class IceServer(
    val urls: Any? = null,
    val username: String? = null,
    val credential: String? = null,
)
