/*
 * Lets plain Kotlin functions drive the Compose runtime directly. call runs a composable block
 * with a given composer and returns its value; the other helpers open and close replaceable groups
 * and nodes, read and write remembered slots, and apply values to the current node. They keep no
 * state of their own: every effect lands in the composer passed in, so group starts and ends must
 * pair up in the order the runtime expects.
 */
package com.evnoto.billing.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Runs [block] as a composable lambda with this composer, from code that is not @Composable.
 * The lambda always gets the force flag (1), so it never skips and its result is always there; [changed] (the
 * caller's flags for the library function) is not passed on.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <R> Composer.call(changed: Int = 0, block: @Composable () -> R): R {
    // block's value is captured from inside the lambda, because only a Unit-returning composable
    // lambda has the shape the cast below can invoke.
    var result: Any? = null
    val content: @Composable () -> Unit = { result = block() }
    (content as (Composer, Int) -> Unit)(this, 1)
    return result as R
}

/** The runtime's composableLambda(composer, key, tracked = true, block). */
fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
    androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

/**
 * Unchecked cast without Kotlin's function-arity check: a ComposableLambda implements every FunctionN but
 * reports arity 2, so `as @Composable Scope.() -> Unit` would throw for it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.castTo(): T = this as T

/** startReplaceableGroup(outerKey); startReplaceableGroup(innerKey); rememberedValue() */
fun rememberedValueInGroups(composer: Composer, outerKey: Int, innerKey: Int): Any? {
    // Both groups stay open when this returns, so the caller must later end each of them, or the
    // composer's group stack is left unbalanced.
    composer.startReplaceableGroup(outerKey)
    composer.startReplaceableGroup(innerKey)
    return composer.rememberedValue()
}

/** A new MutableInteractionSource, stored with updateRememberedValue. */
fun storeNewInteractionSource(composer: Composer): MutableInteractionSource {
    val source = MutableInteractionSource()
    // updateRememberedValue writes the slot that the last rememberedValue call read, so this has
    // to follow that read in the same group.
    composer.updateRememberedValue(source)
    return source
}

/** Four ends: endNode for each true flag, endReplaceableGroup otherwise. */
fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    // Flags are handled in argument order, so the first flag must describe the innermost group or
    // node that is still open.
    for (isNode in booleanArrayOf(first, second, third, fourth)) {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
    }
}

/** updateRememberedValue(hash); apply(value, setter) */
fun rememberAndApply(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
    composer.updateRememberedValue(hash)
    // apply records setter to run on the current node with value; the cast drops the declared
    // receiver type so the setter can take any node.
    @Suppress("UNCHECKED_CAST")
    composer.apply(value, setter as Any.(Int) -> Unit)
}

/** content(updater, composer, changed); startReplaceableGroup(key) */
fun invokeContentThenStartGroup(changed: Int, content: Function3<Any?, Composer, Int, Unit>, updater: Any?, composer: Composer, composerImpl: Composer, key: Int) {
    // content runs before the new group starts, so whatever it composes sits outside that group.
    content.invoke(updater, composer, changed)
    composerImpl.startReplaceableGroup(key)
}

/** The runtime's invalidApplier(): a node emitted under an applier of another type. */
fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
