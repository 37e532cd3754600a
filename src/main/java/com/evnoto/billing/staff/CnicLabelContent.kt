/*
 * Provides a field label as a Compose content lambda: invoking it with a Composer emits one Text
 * holding the fixed string "CNIC".
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call

/**
 * Label content showing the text "CNIC".
 */
object CnicLabelContent : Function2<
        Composer,
        Int,
        Unit
        > {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call {
        Text(
            text = "CNIC"
        )
        }
    }
}
