/*
 * Fills a column panel with a title, one explanatory line and a report button; the column scope is
 * received but not used.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.theme.AppTheme
import androidx.compose.material.icons.outlined.ReportProblem
import com.evnoto.billing.ui.theme.currentColors
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import androidx.compose.material.icons.Icons

internal class ProblemPanelContent(
	private val onNewComplaint: () -> Unit,
) : (@Composable (ColumnScope) -> Unit) {
	@Composable
	override fun invoke(panel: ColumnScope) {
		// The title uses the primary text colour and the body uses the secondary one, both read
		// from AppTheme.currentColors() during composition.
		Text(
			"Something not working?", color = AppTheme.currentColors().textPrimary,
			style = MaterialTheme.typography.titleMedium,
		)
		// A 4 dp top padding keeps the body close to the title, and a 14 dp bottom padding
		// separates it from the button.
		Text(
			"Tell us what’s wrong and a technician will follow up. You can track every complaint here.",
			modifier = Modifier.padding(top = 4.dp, bottom = 14.dp), color = AppTheme.currentColors().textSecondary,
			style = MaterialTheme.typography.bodyMedium,
		)
		// The button spans the panel's full width and passes clicks straight to onNewComplaint.
		ActionButton(text = "Report a problem", modifier = Modifier.fillMaxWidth(), icon = Icons.Outlined.ReportProblem, onClick = onNewComplaint)
	}
}
