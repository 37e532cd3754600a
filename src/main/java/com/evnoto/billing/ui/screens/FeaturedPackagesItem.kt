/*
 * Adds one lazy-list item for the popular packages section: a title row, then loading
 * placeholders, an error with retry, an empty notice, or a horizontal row of package cards. The
 * branch depends on the view model's catalogue loading and error values together with whether
 * featured is empty. Because each non-card branch needs an empty list, packages already shown stay
 * visible during a reload or after a failure. Tapping a card reports its area and plan through
 * onChoose, and the clear button calls onApply with an empty string.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.components.SectionTitle

internal fun LazyListScope.featuredPackagesItem(
    vm: AppViewModel,
    featured: List<Pair<CatalogueArea, PublicPlan>>,
    onApply: (String) -> Unit,
    onChoose: (CatalogueArea, PublicPlan) -> Unit,
) {
    item {
        // Animating content size smooths the height change when the section moves between the
        // placeholder, error, notice and card-row branches.
        Column(Modifier.animateContentSize()) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                SectionTitle("Popular packages", Modifier.weight(1f))
                // The clear button appears only when packages are listed, so an empty section
                // offers no selection to clear.
                if (featured.isNotEmpty()) {
                    TextButton(onClick = { onApply("") }) { Text("Clear selection") }
                }
            }
            Spacer(Modifier.height(6.dp))
            when {
                // Skeleton only while we have nothing to show yet.
                vm.catalogueLoading && featured.isEmpty() ->
                    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Two fixed-size placeholder cards, each 190 high by 220 dp wide, hold the
                        // space while the first load runs.
                        repeat(2) { PackageCardPlaceholder(height = 190, width = 220.dp, corner = 16.dp) }
                    }
                // Failure with nothing to show → an error notice.
                vm.catalogueError != null && featured.isEmpty() ->
                    StatusLabel(vm.catalogueError!!, StatusTone.Bad, Modifier.padding(horizontal = 16.dp)) {
                        // Retry asks the view model to load the catalogue again.
                        TextButton(onClick = { vm.loadCatalogue() }) { Text("Retry") }
                    }
                // Catalogue loaded but carries no packages.
                featured.isEmpty() ->
                    Text(
                        "Packages are being set up. Please check back shortly.",
                        Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.muted,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                else -> LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each pair is destructured into area and plan, and the card's click forwards
                    // both unchanged to onChoose.
                    items(featured) { (area, plan) -> PackageCard(area, plan) { onChoose(area, plan) } }
                }
            }
        }
    }
}
