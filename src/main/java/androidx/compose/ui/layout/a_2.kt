// androidx.compose.ui.layout (n = modifierMaterializerOf)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

object a_2 {
    fun n(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = { _, composer, _ ->
        Updater<ComposeUiNode>(composer).set(composer.materialize(modifier), ComposeUiNode.SetModifier)
    }
}
