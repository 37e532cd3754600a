/*
 * Supplies the activity's view model store each time it is invoked.
 */
package com.evnoto.billing

import androidx.lifecycle.ViewModelStore

/** ComponentActivity.by viewModels: returns the Activity's ViewModelStore. */
class ViewModelStoreLambda(
    private val activity: androidx.activity.ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
