// Names the challan and package-change actions in ui/screens call: the view model's old name, the delete
// callback, and the action coroutines in their compiled call form (the last argument is the continuation slot).
package com.evnoto.billing

/** The view model under the name the challan delete dialog uses. */
typealias MainViewModel = AppViewModel

/** Completion of a challan delete: nothing more to do, the guarded runner refreshes the data. */
val OnChallanDeleted: (Boolean) -> Unit = {}

fun ChallanCreateMessage(vm: AppViewModel, months: Int, @Suppress("UNUSED_PARAMETER") unused: Any?): suspend () -> String =
    { ChallanCreateMessage(vm, months) }

fun DeleteChallanAction(vm: AppViewModel, id: String, @Suppress("UNUSED_PARAMETER") unused: Any?): suspend () -> String =
    { DeleteChallanAction(vm, id) }

fun PlanChangeRequestMessage(vm: AppViewModel, planId: String, notes: String, @Suppress("UNUSED_PARAMETER") unused: Any?): suspend () -> String =
    { PlanChangeRequestMessage(vm, planId, notes) }
