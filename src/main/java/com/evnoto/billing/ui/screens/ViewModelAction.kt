/*
 * Binds a view model and a numeric kind into a no-argument callback, so one class can stand for
 * several view-model actions.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.AppViewModel

// Bound view-model action selected by kind.
internal class ViewModelAction(
    private val kind: Int,
    private val vm: AppViewModel,
) : () -> Unit {
    override operator fun invoke() {
        // Kinds 1 and 2 both load the catalogue, and any value outside 0 to 3 runs the speed test.
        when (kind) {
            0 -> vm.refresh()
            1 -> vm.loadCatalogue()
            2 -> vm.loadCatalogue()
            3 -> vm.stopSpeedTest()
            else -> vm.runSpeedTest()
        }
    }
}
