package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.screens.BackgroundPermissionNotice as BackgroundPermissionContent

/**
 * Composable lambdas kept as shared values, so each use gets the same instance.
 */
object ScreenComposables {
    /**
     * Row-scoped entries fit button content slots. The others take no receiver.
     */
    val lambda1: @Composable RowScope.() -> Unit = { SignOutButtonContent() }

    val lambda2: @Composable RowScope.() -> Unit = { CancelButtonLambda() }

    val lambda3: @Composable () -> Unit = { SignOutDialogText() }

    val lambda4: @Composable () -> Unit = { SignInAgainNoticeContent() }

    val lambda5: @Composable RowScope.() -> Unit = { ChooseAnotherButtonContent() }

    val lambda6: @Composable RowScope.() -> Unit = { BackgroundPermissionContent() }
}
