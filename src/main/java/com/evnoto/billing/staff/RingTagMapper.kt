package com.evnoto.billing.staff

import com.evnoto.billing.call.RingingCall

/**
 * Maps a ringing call to a tag string built from its ID.
 */
object RingTagMapper : Function1<RingingCall, String> {
    override fun invoke(call: RingingCall): String {
        // Example: a call with id 42 gives the tag "ring-42".
        return "ring-" + call.id
    }
}
