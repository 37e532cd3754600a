package com.evnoto.billing

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ComponentActivity.by viewModels: extras — the call site's override
 * (if any; null here), else the Activity's default.
 */
class ViewModelCreationExtras(
    private val activity: androidx.activity.ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * This is always null, so invoke always falls through to the Activity's default extras.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return activity.defaultViewModelCreationExtras
    }
}
