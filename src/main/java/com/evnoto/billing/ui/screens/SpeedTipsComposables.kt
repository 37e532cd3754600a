/*
 * Keeps the speed-test tips panel in a single mutable slot, typed as a plain Function3.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composer

internal object SpeedTipsComposables {
    /**
     * Declared var, so any caller can swap the panel held here.
     */
    var speedTestTips: Function3<*, Composer, Int, Unit> =
        SpeedTestTipsPanel
}
