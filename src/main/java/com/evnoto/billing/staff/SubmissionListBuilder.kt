package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.Submission

/**
 * Builder passed to LazyColumn for the submission list.  It always starts with
 * the section header, then shows loading placeholders, an empty placeholder or
 * one row per submission.
 */
class SubmissionListBuilder(
    private val list: List<Submission>?,
    private val vm: StaffViewModel,
    private val openDelegate: MutableState<Boolean>
) : Function1<
        LazyListScope,
        Unit
        > {
    // The header is emitted in every state, so the list is never completely empty.
    override fun invoke(
        scope: LazyListScope
    ) {
        // Always emit the section header first.
        scope.item { ReceiptsSectionItem(vm) }
        // If the submission list is not yet loaded, show three loading placeholders.
        if (list == null) {
            // The count of three is fixed while list is null and does not depend on how many
            // submissions load.
            scope.items(3, itemContent = StaffComposableSingletons.paymentsLoadingSlot)
        } else {
            // If there are no submissions, show an empty placeholder.
            if (list.isEmpty()) {
                // A loaded but empty list shows one empty item, which keeps it distinct from the
                // null loading state.
                scope.item(content = StaffComposableSingletons.noReceiptsSlot)
            } else {
                // Otherwise render a row for each submission.
                val size = list.size
                val keyMapper = SubmissionKeyMapper
                // Keys must be unique across submissions, or LazyColumn throws.
                val keyLambda = SubmissionListKey(list, keyMapper)
                val typeLambda = SubmissionListContentType(list, NullOutputMapper)
                scope.items(size, keyLambda, typeLambda,
                    SubmissionItemContent(openDelegate, list)
                )
            }
        }
    }
}
