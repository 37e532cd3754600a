package com.evnoto.billing.ui.components

object BubbleBarSingletons {
    // Content of the bar's background surface; it draws nothing itself
    @JvmField
    var surfaceContent = app.billing.compose.j_2.x0(1192046810, NoOpContent, false)
}
