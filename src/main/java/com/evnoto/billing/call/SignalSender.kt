/*
 * Sends a call signal through controller.api, packing type, payload and leg into one map.
 */
package com.evnoto.billing.call

internal suspend fun String.sendSignal(
  controller: CallController,
  callId: String,
  type: String,
  payload: Any,
  leg: String,
) = controller.api.callSignal(
  this,
  callId,
  mapOf("type" to type, "payload" to payload, "leg" to leg),
)
