/*
 * Loads the area list through vm.callAuthed with an AreaLoader request, and skips the request when
 * areas are already present.
 */
package com.evnoto.billing.staff


class AreaListLoader(private val vm: StaffViewModel) {
    suspend fun run() {
        // Areas are only fetched once; a failed fetch is ignored.
        if (vm.getAreas().isNotEmpty()) return
        runCatching {
            val env = vm.callAuthed(AreaLoader(vm, null))
            // A null data field stores an empty list, so the next run fetches again.
            vm.setAreas(env.data ?: emptyList())
        }
    }
}
