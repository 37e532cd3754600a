/*
 * Lazy list entry that wraps the new-complaint prompt in a surface card, handing it the callback
 * to run when the user starts a new complaint.
 */
package com.evnoto.billing.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.SurfaceCard

internal class ComplaintItem(private final val onNewComplaint: () -> Unit) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SurfaceCard {
            NewComplaintPrompt(onNewComplaint)()
        }
    }
}
