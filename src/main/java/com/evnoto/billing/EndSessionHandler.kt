/*
 * Each time it is invoked, it ends the session on the activity's view model, passing the given
 * reason.
 */
package com.evnoto.billing

class EndSessionHandler(private val activity: MainActivity) : (String) -> Unit {

    /**
     * The reason is passed to the view model's endSession.
     */
    override fun invoke(reason: String) {
        com.evnoto.billing.MainActivity.getViewModel(activity).endSession(reason)
    }
}
