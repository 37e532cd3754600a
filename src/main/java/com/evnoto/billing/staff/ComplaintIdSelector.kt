/*
 * Returns a complaint's id, or an empty string when the id is null.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.StaffComplaint

internal object ComplaintIdSelector : Function1<StaffComplaint, String> {
    override operator fun invoke(complaint: StaffComplaint): String = complaint.id ?: ""
}
