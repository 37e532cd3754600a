/*
 * Flow collector that casts each value to String and suspends in SnackbarHostState.showSnackbar,
 * showing it briefly with no action label and no dismiss button.
 */
package com.evnoto.billing;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

// Shows each message in the snackbar.
public final class SnackbarMessageCollector implements FlowCollector<Object> {
    final SnackbarHostState snackbar;

    public SnackbarMessageCollector(SnackbarHostState snackbar) {
        this.snackbar = snackbar;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        Object result = this.snackbar.showSnackbar(str, null, false, SnackbarDuration.Short, continuation);
        // Returning the suspension marker lets the coroutine pause until the snackbar finishes;
        // otherwise Unit signals that the emit is complete.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
