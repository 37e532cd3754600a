package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffComplaint

/**
 * Builder passed to LazyColumn for the complaint list.  It emits one item per
 * complaint, keyed through ComplaintKeyMapper, and renders each row inside a
 * clickable surface.
 */
class ComplaintListBuilder(
    private val openDelegate: MutableState<Boolean>,
    private val list: List<StaffComplaint>
) : Function1<
        LazyListScope,
        Unit
        > {
    override fun invoke(
        scope: LazyListScope
    ) {
        // Number of items equals size of the complaints list.
        val size = list.size
        // Use the ComplaintKeyMapper singleton to generate keys.
        val keyMapper = ComplaintKeyMapper
        // LazyColumn requires unique keys, so two complaints mapping to the same key would throw.
        val keyLambda = ComplaintListKey(list, keyMapper)
        // Provide a null mapper (NullResultMapper) for the item content type.
        val keyTypeLambda = ComplaintListContentType(list, NullResultMapper)
        // The count and the content both read the same list, so every index passed to the content
        // is valid.
        scope.items(size, keyLambda, keyTypeLambda,
            ComplaintItemContent(openDelegate, list)
        )
    }
}
