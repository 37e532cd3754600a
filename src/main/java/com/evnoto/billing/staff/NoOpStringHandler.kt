/*
 * A string callback that ignores its argument, for slots needing a handler.
 */
package com.evnoto.billing.staff

private /* synthetic */ object NoOpStringHandler : (String) -> Unit {
    override fun invoke(s: String) {
    }
}
