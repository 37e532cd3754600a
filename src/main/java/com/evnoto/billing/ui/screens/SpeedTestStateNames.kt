/*
 * Exposes SpeedTestState fields under shorter names through extension properties. Only mbps adds
 * logic: after Done it shows downloadMbps, and it falls back to the live rate when that result is
 * null.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.SpeedPhase
import com.evnoto.billing.data.SpeedTestState

// SpeedTestState fields under the short names the speed test screen reads.

/** The live rate of the running phase, in Mbps; once Done, the download result the gauge labels. */
val SpeedTestState.mbps: Double get() = if (phase == SpeedPhase.Done) downloadMbps ?: liveMbps else liveMbps
val SpeedTestState.ping: Int? get() = pingMs
val SpeedTestState.jitter: Int? get() = jitterMs
val SpeedTestState.download: Double? get() = downloadMbps
val SpeedTestState.upload: Double? get() = uploadMbps
