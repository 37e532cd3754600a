package com.evnoto.billing.data

/** One internet-speed measurement taken on-device. */
data class SpeedResult(val at: Long, val download: Double, val upload: Double,
                       val ping: Int, val jitter: Int)
