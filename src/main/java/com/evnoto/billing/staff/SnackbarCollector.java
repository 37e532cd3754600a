package com.evnoto.billing.staff;

/** Shows each emitted message in the snackbar. */
public final class SnackbarCollector implements kotlinx.coroutines.flow.FlowCollector {
    final androidx.compose.material3.SnackbarHostState snackbar;

    public SnackbarCollector(androidx.compose.material3.SnackbarHostState snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation dVar) {
        // The cast requires every emitted value to be a String; any other type throws
        // ClassCastException.
        Object objB = snackbar.showSnackbar((String) value, null, false, androidx.compose.material3.SnackbarDuration.Short, dVar);
        // COROUTINE_SUSPENDED is passed through so emit suspends; any other result becomes
        // Unit.INSTANCE.
        return objB == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objB : kotlin.Unit.INSTANCE;
    }
}
