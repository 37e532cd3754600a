// i = material3 TextButton; R0 / O0 / F0 = material icon getters (Icons.Outlined.TrackChanges / Person / SupportAgent)
package y

import androidx.lifecycle.viewModelScope

import androidx.compose.material.icons.outlined.TrackChanges
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.SupportAgent

object f1_2 {
    /** Icons.Outlined.TrackChanges (the "Track request" tile). */
    @JvmStatic
    fun R0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.TrackChanges

    /** Icons.Outlined.Person (the "My account" tile, "Sign in"). */
    @JvmStatic
    fun O0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Person

    /** Material icon getter: Icons.Outlined.SupportAgent (the complaints card). */
    @JvmStatic
    fun F0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.SupportAgent

    /** material3 TextButton(onClick, modifier, content). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun i(
        onClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
        content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    ) = androidx.compose.material3.TextButton(onClick, modifier, content = content)

    /** ViewModel.viewModelScope. */
    @JvmStatic
    fun W0(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
