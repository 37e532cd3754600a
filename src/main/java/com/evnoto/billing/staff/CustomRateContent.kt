/*
 * Composable content for the custom-rate option: a radio button, a spacer and a title in one
 * padded row, centered vertically. Whether the option shows as selected comes from the custom flag
 * fixed when the object is built, so showing a different state needs a new instance.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.OceanThemeAccessor

class CustomRateContent(private val custom: Boolean) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        if (((changed and 0x0000000b) == 0x00000002) && composer?.skipping == true) {
            composer.skipToGroupEnd()
        } else {
            composer!!.call {
            Row(
                modifier = Modifier.padding(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With onClick null, the radio button takes no clicks of its own and only reflects
                // the custom flag.
                RadioButton(selected = custom, onClick = null)
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Custom rate",
                    modifier = Modifier.weight(1f),
                    color = OceanThemeAccessor.currentOceanColors(),
                    style = MaterialTheme.typography.titleSmall
                )
            }
            }
        }
    }
}
