package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.SpeedTestState

// SpeedTestState fields under the short names the speed test screen reads.

/** The live rate of the running phase, in Mbps. */
val SpeedTestState.mbps: Double get() = liveMbps
val SpeedTestState.ping: Int? get() = pingMs
val SpeedTestState.jitter: Int? get() = jitterMs
val SpeedTestState.download: Double? get() = downloadMbps
val SpeedTestState.upload: Double? get() = uploadMbps
