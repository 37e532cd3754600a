// androidx.compose.foundation.layout.rowMeasurePolicy
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import com.evnoto.billing.ui.call

object i1_2 {
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        composer.call { androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}
