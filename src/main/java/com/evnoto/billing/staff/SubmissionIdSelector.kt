/*
 * Returns a submission's id, or an empty string when the id is null.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.Submission

internal object SubmissionIdSelector : Function1<Submission, String> {
    override operator fun invoke(submission: Submission): String = submission.id ?: ""
}
