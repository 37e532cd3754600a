package com.evnoto.billing.staff

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Submission
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.border
import com.evnoto.billing.ui.call

/**
 * Item content of the submission list.  Each call renders the submission at the
 * given index as a clickable, outlined surface.
 */
class SubmissionItemContent(
    private val openDelegate: MutableState<Boolean>,
    private val items: List<Submission>
) : Function4<
        LazyItemScope,
        Int,
        Composer,
        Int,
        Unit
        > {
    // Lazy item content for one submission row. The index range is 0 until items.size, as set by
    // SubmissionListBuilder.
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        composer.call {
        // Throws if the list shrinks after the count was taken.
        val submission = items[index]
        // The click handler is kept across recompositions for the same state and submission.
        val onClick = remember(openDelegate, submission) {
            // remember compares keys with equals, so a submission equal to the previous one reuses
            // the earlier action instead of building a new one.
            SubmissionClickAction(openDelegate, submission)
        }
        val colors = OceanThemeAccessor.currentOceanColors()
        // The border is rebuilt on each call from the current theme colors.
        val border = BorderStroke(1.dp, colors.border)
        Surface(
            onClick = onClick,
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface,
            border = border,
            content = {
                SubmissionRow(submission)
            }
        )
        }
    }
}
