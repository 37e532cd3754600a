// androidx.compose.foundation.layout.columnMeasurePolicy
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import com.evnoto.billing.ui.call

object y_2 {
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        composer.call { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}
