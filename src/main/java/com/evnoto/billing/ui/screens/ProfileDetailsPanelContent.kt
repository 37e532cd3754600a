/*
 * Fills a column with the account's plan rows, or with a placeholder while the profile is still
 * null. The profile is fixed at construction, so a new object is needed when it changes. Each
 * row's value comes from a factory such as PlanRowValue, which returns composable content that is
 * drawn at once inside the InfoRow.
 */
package com.evnoto.billing.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Profile
import com.evnoto.billing.ui.components.InfoRow
import com.evnoto.billing.ui.components.SectionDivider
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textMuted

internal class ProfileDetailsPanelContent(private final val profile: Profile?) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val profile = this.profile;
        // A null profile means the account data has not arrived yet, so a placeholder is shown
        // instead of empty rows.
        if (profile == null) {
            val style = MaterialTheme.typography.bodyMedium
            // The placeholder takes the muted text colour of the current Ocean colours and 16 dp
            // of vertical padding.
            Text(
                "Plan details will show here once your account information loads.",
                Modifier.padding(vertical = 16.dp),
                OceanThemeAccessor.currentOceanColors().textMuted,
                style = style
            );
        } else {
            // PlanRowValue(profile) builds the content, and the trailing () draws it in the row's
            // slot.
            InfoRow("Plan") { PlanRowValue(profile)() }
            SectionDivider();
            // The speed row and its divider are left out when the plan has no speed.
            if (profile.planSpeedMbps != null) {
                // With a speed, the panel has five rows and four dividers; without one, it has
                // four rows and three dividers.
                InfoRow("Speed") { SpeedRowValue(profile)() }
                SectionDivider();
            }
            InfoRow("Monthly bill") { MonthlyBillRowValue(profile)() }
            SectionDivider();
            InfoRow("Area") { AreaNameText(profile)() }
            SectionDivider();
            // No divider after the last row, so dividers only ever sit between rows.
            InfoRow("Connected since") { ConnectionDateText(profile)() }
        }
    }
}
