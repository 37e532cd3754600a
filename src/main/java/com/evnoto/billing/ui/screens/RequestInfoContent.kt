/*
 * Holds request info and renders its RequestSummary when invoked as a composable.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.RequestInfo

class RequestInfoContent(private val info: RequestInfo) {
    @Composable
    operator fun invoke() = RequestSummary(info)
}
