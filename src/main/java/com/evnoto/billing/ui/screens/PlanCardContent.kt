/*
 * Returns a composable lambda that renders one plan card; it holds no state and reads the plan's
 * fields each time the caller invokes it inside a composition. A header row puts the optional
 * popular badge, the name and the description on the left and the speed on the right. Below it
 * come the monthly price, an optional one-time installation fee and an optional feature checklist.
 * The card ends with a centred label for the current plan, or otherwise a full-width button that
 * calls onChoose. The popular flag controls both the badge and the button colours.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.SectionDivider
import com.evnoto.billing.ui.components.formatRupees
import com.evnoto.billing.ui.theme.OceanTheme
import com.evnoto.billing.ui.theme.TabularFigures
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textMuted
import com.evnoto.billing.ui.theme.success
import com.evnoto.billing.ui.theme.accent

/** Content of a plan card: name, speed, price, features and the choose action. */
internal fun PlanCardContent(
    plan: PublicPlan,
    current: Boolean,
    actionLabel: String,
    onChoose: () -> Unit,
    popular: Boolean,
): @Composable () -> Unit = {
    Column(Modifier.padding(18.dp)) {
        // weight(1f) gives the left column all leftover width, so the speed column keeps its
        // natural width and sits at the right edge.
        Row {
            Column(Modifier.weight(1f)) {
                // The badge and its 8dp gap appear only for popular plans; other cards start
                // directly with the name.
                if (popular) {
                    Text(
                        "Most popular",
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary)
                            .padding(horizontal = 10.dp, vertical = 3.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Spacer(Modifier.height(8.dp))
                }
                // A null name falls back to the fixed label "Package".
                Text(
                    plan.name ?: "Package",
                    color = OceanTheme.colors.textPrimary,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Null, empty or whitespace-only descriptions produce no text at all, so no blank
                // line is left under the name.
                if (!plan.description.isNullOrBlank()) {
                    Text(
                        plan.description,
                        color = OceanTheme.colors.textMuted,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // Bottom alignment sets the small unit suffix on the same lower edge as the large
                // number.
                Row(verticalAlignment = Alignment.Bottom) {
                    // Plans without a speed are cable plans
                    Text(
                        plan.speedMbps?.toString() ?: "Cable TV",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = (if (plan.speedMbps != null) {
                            // A numeric speed gets the larger headline style and the text fallback
                            // gets titleLarge; both merge in tabular figures.
                            MaterialTheme.typography.headlineMedium
                        } else {
                            MaterialTheme.typography.titleLarge
                        }).merge(TabularFigures),
                    )
                    // The suffix is added only for a numeric speed: speedMbps = 100 shows "100
                    // Mbps", while null shows the fallback label alone.
                    if (plan.speedMbps != null) {
                        Text(
                            " Mbps",
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = OceanTheme.colors.textMuted,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // The 3dp bottom padding on the suffix lifts " / month" slightly above the bottom edge of
        // the larger amount.
        Row(verticalAlignment = Alignment.Bottom) {
            AmountText(
                plan.price,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )
            Text(
                " / month",
                modifier = Modifier.padding(bottom = 3.dp),
                color = OceanTheme.colors.textMuted,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Only positive fees show a line, so 0.0 hides it; installFee = 500.0 shows "Installation
        // ", then formatRupees(500.0), then " (one time)".
        if (plan.installFee > 0.0) {
            Text(
                "Installation " + formatRupees(plan.installFee) + " (one time)",
                color = OceanTheme.colors.textMuted,
                style = MaterialTheme.typography.bodySmall.merge(TabularFigures),
            )
        }
        // A null list counts as empty, so the spacers and divider below are skipped along with the
        // rows.
        val features = plan.features ?: emptyList()
        if (features.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            SectionDivider()
            Spacer(Modifier.height(10.dp))
            // Entries render one row each, in list order; duplicate entries appear twice.
            for (feature in features) {
                Row(
                    Modifier.padding(vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription makes the check icon decorative, so accessibility
                    // services read only the feature text.
                    Icon(
                        Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = OceanTheme.colors.success,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        feature,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // This 14dp gap comes before the footer in both branches.
        Spacer(Modifier.height(14.dp))
        // The current plan gets a centred label instead of a button, so onChoose cannot be called
        // from this card.
        if (current) {
            Text(
                "Your current package",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = OceanTheme.colors.accent,
                style = MaterialTheme.typography.labelLarge,
            )
        } else {
            ActionButton(
                actionLabel,
                onChoose,
                Modifier.fillMaxWidth(),
                colors = if (popular) {
                    // Popular plans use the default primary button colours; all others use the
                    // secondary container pair.
                    ButtonDefaults.buttonColors()
                } else {
                    ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    )
                },
            )
        }
    }
}
