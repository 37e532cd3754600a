/*
 * A click action that asks the tab callback to switch to the "Calls" tab.
 */
package com.evnoto.billing.staff

internal class CallsTabAction(private val onTab: (String) -> Unit) : () -> Unit {
    override fun invoke() { onTab("Calls") }
}
