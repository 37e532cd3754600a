/*
 * Supplies the activity's default view model factory each time it is invoked, with no caching.
 */
package com.evnoto.billing

import androidx.lifecycle.ViewModelProvider

/** ComponentActivity.by viewModels: returns the factory. */
class ViewModelFactoryLambda(
    private val activity: androidx.activity.ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
