package com.evnoto.billing

/** The view model the speed test screen is written against: the app's one view model. */
typealias SpeedTestViewModel = AppViewModel
