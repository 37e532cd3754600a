/*
 * A lazy-list item that shows SummaryCard with the pay callback, passing 1 to appearAnimation
 * where SummaryItem passes 0.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.evnoto.billing.AppViewModel
import app.billing.compose.appearAnimation
import com.evnoto.billing.ui.call

class PayButtonItem(
    private val vm: AppViewModel,
    private val onPay: () -> Unit
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        num: Int
    ) {
        // composer must not be null; lazyItemScope and num are not read.
        composer!!.call {
            SummaryCard(vm, onPay, appearAnimation(Modifier, 1))
        }
    }
}
