// androidx.compose.runtime.ComposerImpl (used through the Composer interface)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package g0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

typealias x_2 = Composer

/** applier */
val Composer.a: Applier<*> get() = applier

/** skipping */
fun Composer.E(): Boolean = skipping

/** inserting */
val Composer.M: Boolean get() = inserting

/** compoundKeyHash */
val Composer.N: Int get() = compoundKeyHash

/** skipToGroupEnd */
fun Composer.Z() = skipToGroupEnd()

/** changed(Int) */
fun Composer.e(value: Int): Boolean = changed(value)

/** startReplaceableGroup */
fun Composer.e0(key: Int) = startReplaceableGroup(key)

/** changed(Any?) */
fun Composer.g(value: Any?): Boolean = changed(value)

/** rememberedValue */
fun Composer.H(): Any? = rememberedValue()

/** startReusableNode */
fun Composer.h0() = startReusableNode()

/** changedInstance */
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** consume */
fun <T> Composer.m(key: CompositionLocal<T>): T = consume(key)

/** createNode */
fun <T> Composer.o(factory: () -> T) = createNode(factory)

/** currentCompositionLocalMap */
fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap

/** updateRememberedValue */
fun Composer.r0(value: Any?) = updateRememberedValue(value)

/** useNode */
fun Composer.t0() = useNode()

/** end(isNode): endNode when true, else endReplaceableGroup */
fun Composer.v(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
