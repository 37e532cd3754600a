/*
 * A single shared composable lambda that runs through call with the given composer and shows one
 * fixed Text. It holds no state, so every use draws the same sample.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call

/**
 * Placeholder text with a sample CNIC number.
 */
object CnicPlaceholderContent : Function2<
        Composer,
        Int,
        Unit
        > {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // A fixed sample in the 5-7-1 digit grouping with dashes. It does not depend on any input.
        composer.call {
        Text(
            text = "12345-1234567-1"
        )
        }
    }
}
