/*
 * Callback that moves the screen's step state to a submitted state holding the request info it
 * receives.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.RequestInfo

internal class RequestInfoHandler(private final val step: MutableState<in SubmittedState>) :
        Function1<RequestInfo, Unit> {
    override fun invoke(info: RequestInfo) {
        this.step.value = SubmittedState(info);
    }
}
