/*
 * Packages FeatureList as a (Composer, Int) function object. The modifier captured at construction
 * is applied every time the content runs through the composer's call helper.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import com.evnoto.billing.ui.call

/**
 * Wraps FeatureList and its modifier as composable content that takes no arguments.
 */
internal class FeatureListContent(
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call {
            FeatureList(modifier)
        }
    }
}
