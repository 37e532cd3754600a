package com.evnoto.billing;

import androidx.compose.material3.u6;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Shows each message in the snackbar.
public final class SnackbarMessageCollector implements FlowCollector<Object> {
    final u6 snackbar;

    public SnackbarMessageCollector(u6 snackbar) {
        this.snackbar = snackbar;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        Object result = u6.b(this.snackbar, str, continuation);
        // Each message waits for the previous emit to finish; suspension passes up unchanged.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
