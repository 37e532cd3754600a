/*
 * Composable building blocks for the Account screen: the profile header, the label/value rows of
 * the connection and contact cards, the background-connection switch with a battery settings
 * shortcut, and one entry of the package-change list. Every panel reads its values from a Profile
 * or PublicPlan passed in by the caller, so none of them loads data itself. InfoRow is the shared
 * row layout, and the detail sections place a SectionDivider between consecutive rows. The switch
 * and the package choice only report user actions, through the view model or the onChoose
 * callback.
 */
package com.evnoto.billing.ui.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.Profile
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.SectionDivider
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.components.initials
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textMuted
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary

/** The Account header: initials avatar, name and code, and the account status. */
@Composable
fun ProfilePanelContent(profile: Profile?, name: String, code: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(56.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            // The avatar text comes from initials(name), centered in a 56dp circle, so it follows
            // the name shown beside it rather than the profile.
            Text(initials(name), color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.titleMedium)
        }
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(name, color = OceanThemeAccessor.currentOceanColors().textPrimary, style = MaterialTheme.typography.titleMedium)
            Text(code, color = OceanThemeAccessor.currentOceanColors().textSecondary, style = MaterialTheme.typography.bodyMedium)
        }
        // The badge appears only when a profile is present and its status is non-null, so a header
        // without a loaded profile shows just the avatar, name and code.
        profile?.status?.let { StatusBadge(it) }
    }
}

/** One label/value row of the account cards. */
@Composable
fun InfoRow(label: String, value: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = OceanThemeAccessor.currentOceanColors().textSecondary, style = MaterialTheme.typography.bodyMedium)
        // The value slot is a composable, so a row can show plain text or a formatted amount; the
        // label's weight pushes the value to the right edge.
        value()
    }
}

/** The connection details: plan, speed, monthly bill, area and connection date (a placeholder until the profile loads). */
@Composable
fun ProfileDetailsPanel(profile: Profile?) {
    if (profile == null) {
        Text(
            "Plan details will show here once your account information loads.",
            Modifier.padding(vertical = 16.dp),
            OceanThemeAccessor.currentOceanColors().textMuted,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The early return means no rows or dividers are emitted at all while the profile is null.
        return
    }
    // A missing field shows an em dash instead of an empty row, so the row count stays the same
    // whether or not the data is present.
    InfoRow("Plan") { Text(profile.planName ?: "\u2014") }
    SectionDivider()
    // Unlike the other fields, a null speed removes the row and its divider entirely instead of
    // showing a dash.
    if (profile.planSpeedMbps != null) {
        InfoRow("Speed") { Text("${profile.planSpeedMbps} Mbps") }
        SectionDivider()
    }
    // A present bill amount goes through amount() and is shown with AmountText; a null amount
    // falls through the elvis to a dash.
    InfoRow("Monthly bill") { profile.monthlyBillAmount?.let { AmountText(com.evnoto.billing.data.amount(it)) } ?: Text("\u2014") }
    SectionDivider()
    InfoRow("Area") { Text(profile.areaName ?: "\u2014") }
    SectionDivider()
    // take(10) keeps at most the first ten characters, so a longer timestamp string is cut to its
    // leading part and a shorter one is shown whole.
    InfoRow("Connected since") { Text(profile.connectionDate?.take(10) ?: "\u2014") }
}

/** Phone and address. */
@Composable
fun ProfileContactSection(profile: Profile) {
    InfoRow("Phone") { Text(profile.phoneNumber ?: "\u2014") }
    SectionDivider()
    InfoRow("Address") { Text(profile.address ?: "\u2014") }
}

/** The background switch ("When the app is closed", bound to backgroundLive) and the battery settings button. */
@Composable
fun ConnectionPanelContent(vm: AppViewModel, context: Context) {
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("When the app is closed", style = MaterialTheme.typography.titleSmall)
            Caption("Stay connected so Ocean\u2019s calls ring and bill or complaint updates arrive. Shows a small \u201cOcean is connected\u201d notice.")
        }
        Spacer(Modifier.width(12.dp))
        // The switch holds no state of its own: it shows vm.backgroundLive and hands every toggle
        // to setBackgroundLiveEnabled.
        Switch(checked = vm.backgroundLive, onCheckedChange = { vm.setBackgroundLiveEnabled(it) })
    }
    SectionDivider()
    TextButton(
        onClick = { runCatching { context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } },
        contentPadding = PaddingValues(vertical = 12.dp),
    ) { Text("Battery settings") }
}

/** One package in the package-change sheet; the current one is marked and can't be chosen. */
@Composable
fun PlanItem(plan: PublicPlan, onChoose: () -> Unit, actionLabel: String, current: Boolean) {
    SurfaceCard(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(plan.name.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            // The CURRENT badge and the missing action button together keep the package that is
            // already active from being chosen again.
            if (current) StatusBadge("CURRENT")
        }
        // A null price leaves the card with only the name row and, when the package is not
        // current, the button.
        plan.monthlyPrice?.let { AmountText(com.evnoto.billing.data.amount(it)) }
        if (!current) ActionButton(actionLabel, onChoose, Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}
