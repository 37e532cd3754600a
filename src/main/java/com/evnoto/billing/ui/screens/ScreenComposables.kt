/*
 * Holds one composable lambda per content piece, each calling a single composable. Because they
 * are vals on an object, callers get the same instance every time and do not build a new lambda in
 * each composition.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.screens.BackgroundPermissionNotice as BackgroundPermissionContent

object ScreenComposables {
    /**
     * The RowScope lambdas fit button content slots, and the plain ones fit slots that take no
     * receiver.
     */
    val signOutButtonContent: @Composable RowScope.() -> Unit = { SignOutButtonContent() }

    val cancelButtonLabel: @Composable RowScope.() -> Unit = { CancelButtonLabel() }

    val signOutDialogText: @Composable () -> Unit = { SignOutDialogText() }

    val signInAgainNotice: @Composable () -> Unit = { SignInAgainNoticeContent() }

    val chooseAnotherButtonContent: @Composable RowScope.() -> Unit = { ChooseAnotherButtonContent() }

    /**
     * BackgroundPermissionContent is an import alias of BackgroundPermissionNotice, so this
     * renders that notice.
     */
    val backgroundPermissionContent: @Composable RowScope.() -> Unit = { BackgroundPermissionContent() }
}
