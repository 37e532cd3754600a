/*
 * Holds a suspended addConnection call's saved values and resume label; on resume, invokeSuspend
 * stores the result and calls addConnection again, passing null arguments and itself as the
 * continuation.
 */
package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.addConnection. */
public final class AddConnectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object spilled0;
    Object spilled1;
    int label;
    Object result;
    final StaffViewModel viewModel;

    public AddConnectionContinuation(StaffViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.addConnection((String) null, (java.util.Map<String, Object>) null, this);
    }
}
