/*
 * Renders the background-connection controls as a ColumnScope content object: a row with the
 * explanatory text and a switch, a divider, then a button that opens battery settings. The switch
 * takes its checked value from vm.backgroundLive on every recomposition and sends changes through
 * BackgroundLiveHandler, so the view model stays the single owner of that setting. The button's
 * action gets both the Context and the ColumnScope it was invoked with. Because the class is
 * itself a composable function of ColumnScope, an instance can be passed straight to a slot that
 * expects column content.
 */
package com.evnoto.billing.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.SectionDivider
import com.evnoto.billing.ui.theme.OceanTheme
import com.evnoto.billing.ui.theme.text
import com.evnoto.billing.ui.theme.textMuted

/** Background connection switch with its explanation and a settings button. */
class ConnectionPanelSection(
    private val vm: AppViewModel,
    private val context: Context,
) : (@Composable (ColumnScope) -> Unit) {

    /**
     * The scope received here is the caller's column, and it is handed on to
     * OpenBatterySettingsAction together with the context.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            Modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all width the switch and spacer leave, so long text wraps
            // instead of pushing the switch off screen.
            Column(Modifier.weight(1f)) {
                // Colors are read from OceanTheme.colors, so this title follows the Ocean palette
                // rather than the Material color scheme.
                Text(
                    "When the app is closed",
                    color = OceanTheme.colors.text,
                    style = MaterialTheme.typography.titleSmall,
                )
                // The explanation uses the muted color and bodySmall, one step smaller than the
                // title above it.
                Text(
                    "Stay connected so Ocean\u2019s calls ring and bill or complaint updates arrive. Shows a small \u201cOcean is connected\u201d notice.",
                    color = OceanTheme.colors.textMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // A fixed 12dp gap keeps the switch from touching the wrapped text beside it.
            Spacer(Modifier.width(12.dp))
            // The switch shows vm.backgroundLive and changes go through BackgroundLiveHandler, so
            // it reflects the view model's value rather than holding its own.
            Switch(
                checked = vm.backgroundLive,
                onCheckedChange = BackgroundLiveHandler(vm),
            )
        }
        // The divider separates the switch row from the settings button so the two read as
        // separate entries.
        SectionDivider()
        // The 12dp vertical padding matches the row above, keeping both entries the same height
        // around the divider.
        TextButton(
            OpenBatterySettingsAction(context, scope),
            contentPadding = PaddingValues(vertical = 12.dp),
            content = BatterySettingsButtonLabel,
        )
    }
}
