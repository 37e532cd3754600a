// Root names the screen fragments use: the view model under its MainViewModel name and the complaint worker
// in its decompiled call form.
package com.evnoto.billing

import java.io.File


/** [submitComplaintCoroutine] as the guarded runner's block (the trailing continuation argument is unused). */
@Suppress("UNUSED_PARAMETER")
internal fun ComplaintSubmitRequest(voiceNote: File?, vm: AppViewModel, category: String, subject: String, description: String, voiceSeconds: Int?, continuation: Any?): suspend () -> String =
    { submitComplaintCoroutine(voiceNote, vm, category, subject, description, voiceSeconds) }
