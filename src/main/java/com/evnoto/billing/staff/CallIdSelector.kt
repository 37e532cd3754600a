/*
 * Maps a staff call to a string key taken from its id.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.StaffCall

/**
 * A null id becomes "", so every call without an id gets that same key.
 */
private object CallIdSelector : (StaffCall) -> String { override fun invoke(call: StaffCall) = call.id.orEmpty() }
