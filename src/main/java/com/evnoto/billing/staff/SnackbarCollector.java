package com.evnoto.billing.staff;

/** Shows each emitted message in the snackbar. */
public final class SnackbarCollector implements j5.j_2 {
    final androidx.compose.material3.SnackbarHostState snackbar;

    public SnackbarCollector(androidx.compose.material3.SnackbarHostState snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final Object emit(Object value, o4.d_2 dVar) {
        // The cast requires every emitted value to be a String; any other type throws
        // ClassCastException.
        Object objB = snackbar.showSnackbar((String) value, null, false, androidx.compose.material3.SnackbarDuration.Short, dVar);
        // COROUTINE_SUSPENDED is passed through so emit suspends; any other result becomes
        // k4.m_2.a.
        return objB == p4.a_2.COROUTINE_SUSPENDED ? objB : k4.m_2.a;
    }
}
