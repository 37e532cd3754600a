/*
 * Runs the speed test and passes each emitted state to the collector.
 */
package com.evnoto.billing

import com.evnoto.billing.data.SpeedTest

suspend fun SpeedTestRunner(vm: AppViewModel) {
    SpeedTest.run().collect(SpeedTestCollector(vm))
}
