/*
 * Immutable snapshot of a speed test: its phase, live rate and progress, plus nullable results,
 * server, IP and error.
 */
package com.evnoto.billing.data

data class SpeedTestState(
    val phase: SpeedPhase = SpeedPhase.Idle,
    val liveMbps: Double = 0.0,
    val progress: Float = 0f,
    val pingMs: Int? = null,
    val jitterMs: Int? = null,
    val downloadMbps: Double? = null,
    val uploadMbps: Double? = null,
    val server: String? = null,
    val ip: String? = null,
    val error: String? = null
)
