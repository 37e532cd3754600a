/*
 * Wraps a nullable list of ICE servers, defaulting to null.
 */
package com.evnoto.billing.data

data class IceConfig(val iceServers: List<IceServer>? = null)
