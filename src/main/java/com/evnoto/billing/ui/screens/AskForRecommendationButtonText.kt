/*
 * Stateless row-scope content for a button that composes one fixed Text label; as an object it is
 * a single shared instance with no fields.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import com.evnoto.billing.ui.call

internal object AskForRecommendationButtonText : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        composer.call {
        Text("Not sure? Ask us to recommend a package")
        }
    }
}
