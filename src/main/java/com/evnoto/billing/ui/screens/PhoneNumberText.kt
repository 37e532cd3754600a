/*
 * A single shared lambda that shows a fixed phone-number text through the composer call helper and
 * ignores its change flags.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import com.evnoto.billing.ui.call

internal object PhoneNumberText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call {
            Text("0300 1234567")
        }
    }
}
