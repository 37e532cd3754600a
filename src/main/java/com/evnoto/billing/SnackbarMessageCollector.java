package com.evnoto.billing;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;
import j5.j_2;
import k4.m_2;
import o4.d_2;
import p4.a_2;

// Shows each message in the snackbar.
public final class SnackbarMessageCollector implements j_2 {
    final SnackbarHostState snackbar;

    public SnackbarMessageCollector(SnackbarHostState snackbar) {
        this.snackbar = snackbar;
    }

    @Override // j5.j_2
    public final Object emit(Object obj, d_2 continuation) {
        String str = (String) obj;
        Object result = this.snackbar.showSnackbar(str, null, false, SnackbarDuration.Short, continuation);
        // Each message waits for the previous emit to finish; suspension passes up unchanged.
        return result == a_2.COROUTINE_SUSPENDED ? result : m_2.a;
    }
}
