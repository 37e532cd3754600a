/*
 * Loads the call history through callAuthed with FetchCallsAction and stores it with setCalls; a
 * missing page or item list stores an empty list.
 */
package com.evnoto.billing.staff

// Data loading

suspend fun LoadCallsTask(vm: StaffViewModel) {
    try {
        setCalls(vm, vm.callAuthed(FetchCallsAction(vm)).data?.items.orEmpty())
    } catch (e: Exception) {
        // On failure, earlier calls are kept; only a never-loaded list becomes empty.
        if (vm.calls == null) {
            setCalls(vm, emptyList())
        }
    }
}
