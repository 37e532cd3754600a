package com.evnoto.billing.ui.components

object BubbleBarSingletons {
    // Content of the bar's background surface; it draws nothing itself
    @JvmField
    var surfaceContent = androidx.compose.runtime.internal.composableLambdaInstance(1192046810, false, NoOpContent)
}
