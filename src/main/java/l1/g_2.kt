// androidx.compose.ui.node.ComposeUiNode.Companion (b = Constructor, e = SetResolvedCompositionLocals, f = SetMeasurePolicy, i = SetCompositeKeyHash)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package l1

import androidx.compose.ui.node.ComposeUiNode

object g_2 {
    val b: () -> Any get() = ComposeUiNode.Constructor
    val e: Function2<*, *, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
    val f: Function2<*, *, Unit> get() = ComposeUiNode.SetMeasurePolicy
    val i: Function2<*, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
}
