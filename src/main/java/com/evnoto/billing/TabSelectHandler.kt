package com.evnoto.billing

class EndSessionHandler(private val activity: MainActivity) : (String) -> Unit {

    /**
     * The selected string is passed to the view model's endSession.
     */
    override fun invoke(p: String) {
        com.evnoto.billing.MainActivity.getViewModel(activity).endSession(p)
    }
}
