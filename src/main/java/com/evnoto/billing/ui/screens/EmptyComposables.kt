/*
 * Holds prebuilt composable lambdas that render nothing. One takes no parameters and wraps
 * NoContent. Four take one parameter and all wrap the same NoScopedContent body, differing only in
 * their keys, so each field yields a distinct lambda instance with its own key.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each field is built once and shared, so Compose gets the same lambda object on every
 * recomposition; the integer is that lambda's fixed group key.
 */
object EmptyComposables {
    @JvmField
    val noContent: Function2<Composer, Int, Any?> = composableLambdaInstance(-55932299, false, NoContent)

    @JvmField
    val noScopedContent: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-1315143324, false, NoScopedContent)

    @JvmField
    val noScopedContent2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-1670835893, false, NoScopedContent)

    @JvmField
    val noScopedContent3: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-98048814, false, NoScopedContent)

    @JvmField
    val noScopedContent4: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-1173454791, false, NoScopedContent)
}
