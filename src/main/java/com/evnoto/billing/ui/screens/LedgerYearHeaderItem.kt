/*
 * Lazy-list item showing one year's ledger: a year label above a SurfaceCard that holds
 * LedgerEntriesPanel for the entries given at construction. The item index feeds appearAnimation.
 * All three values are fixed per instance, so changed data needs a new instance.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compose.appearAnimation
import com.evnoto.billing.data.LedgerEntry
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.theme.AppTheme
import kotlin.jvm.functions.Function3
import com.evnoto.billing.ui.call
import com.evnoto.billing.ui.theme.textSecondary

internal class LedgerYearHeaderItem(
    private val index: Int,
    private val year: Int?,
    private val entries: List<LedgerEntry>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        composer.call {
            // Passes index + 1, so the item at index 0 uses 1 and the item at index 2 uses 3.
            val modifier = appearAnimation(Modifier, index + 1)
            Column(modifier) {
                // A null year goes through Kotlin's nullable toString, which yields the text null.
                Text(
                    year.toString(),
                    Modifier.padding(start = 4.dp, bottom = 8.dp),
                    color = AppTheme.colors.textSecondary,
                    style = MaterialTheme.typography.labelLarge,
                )
                SurfaceCard(contentPadding = PaddingValues(horizontal = 16.dp)) {
                    LedgerEntriesPanel(entries)
                }
            }
        }
    }
}
