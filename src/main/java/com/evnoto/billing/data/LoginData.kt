/*
 * Token pair decoded from login, switch and refresh replies; either may be null.
 */
package com.evnoto.billing.data

data class LoginData(val accessToken: String? = null, val refreshToken: String? = null)
