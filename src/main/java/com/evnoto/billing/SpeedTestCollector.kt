package com.evnoto.billing

import com.evnoto.billing.data.SpeedPhase
import com.evnoto.billing.data.SpeedResult
import com.evnoto.billing.data.SpeedTestState
import kotlinx.coroutines.flow.FlowCollector

/** Records each speed test state; a finished test is stored and added to the history. */
class SpeedTestCollector(
    private val vm: AppViewModel,
) : FlowCollector<Any?> {
    /**
     * Every state is published, but only Done also builds and stores a result.
     */
    suspend fun recordState(state: SpeedTestState) {
        vm.speed = state
        if (state.phase == SpeedPhase.Done) {
            // Missing measurements default to zero, so a partial Done state is still recorded,
            // stamped when collected.
            val result = SpeedResult(
                at = System.currentTimeMillis(),
                download = state.downloadMbps ?: 0.0,
                upload = state.uploadMbps ?: 0.0,
                ping = state.pingMs ?: 0,
                jitter = state.jitterMs ?: 0,
            )
            vm.session.addSpeedResult(result)
            // Keep the nine most recent results plus the new one.
            with(vm) { speedHistory = speedHistory.takeLast(9) + result }
        }
    }

  /**
   * Any value that is not a SpeedTestState throws ClassCastException.
   */
  override suspend fun emit(value: Any?) {
    recordState(value as SpeedTestState)
  }
}
