/*
 * A single shared row-scope lambda that shows the text "Keep it" through the composer call helper
 * and ignores its scope and change flags.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call

private object KeepItButton : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        composer.call {
            Text("Keep it")
        }
    }
}
