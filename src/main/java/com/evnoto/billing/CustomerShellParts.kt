// Parts of the signed-in customer shell: request bodies, response types, the workers and coroutines it runs,
// the top-bar pieces, and the tab body transition.
package com.evnoto.billing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.ui.components.MotionTokens
import com.evnoto.billing.ui.call

/** Body of `POST api/customer/challans`. */
fun CreateChallanRequest(months: Int): Map<String, Int> = mapOf("months" to months)

/** Body of `POST api/customer/requests/plan-change`. */
fun PlanChangeRequest(planId: String, notes: String): Map<String, String> = mapOf("planId" to planId, "notes" to notes)

/** The answer of `POST api/customer/complaints`. */
typealias ComplaintCreated = ApiEnvelope<Complaint>

/** Runs [worker] with the bearer token (the top-level form of [AppViewModel.authedCall]). */
suspend fun <T> authedCall(vm: AppViewModel, worker: suspend (String) -> T): T = vm.authedCall(worker)

/** The plain-complaint worker in the call form [submitComplaintCoroutine] uses. */
internal fun SubmitComplaintWorker(vm: AppViewModel, category: String, subject: String, description: String): suspend (String) -> ComplaintCreated =
    { token -> vm.submitComplaint(category, subject, description, token) }

/** The voice-complaint worker in the call form [submitComplaintCoroutine] uses. */
internal fun CreateVoiceComplaintWorker(
    vm: AppViewModel, category: String, text: okhttp3.MediaType?, subject: String, description: String,
    voiceSeconds: Int?, audio: okhttp3.MultipartBody.Part,
): suspend (String) -> ComplaintCreated = { token -> vm.createVoiceComplaint(category, text, subject, description, voiceSeconds, audio, token) }

/** The receipt upload in the call form [sendReceipt] uses (the last argument is an unused continuation slot). */
fun UploadReceiptCoroutine(vm: AppViewModel, challanId: String, part: okhttp3.MultipartBody.Part, @Suppress("UNUSED_PARAMETER") unused: Any?): suspend (String) -> Any? =
    { token -> UploadReceiptCoroutine(vm, challanId, part).invoke(token) }

/** The top-bar actions (the [TopBarContent] lambda) inside the app bar's action row. */
@Composable
fun RowScope.TopBarContent(showNotices: MutableState<Boolean>, vm: AppViewModel) =
    com.evnoto.billing.TopBarContent(showNotices, vm).invoke(this, currentComposer, 0)

/** The bell button in the badge box ([BadgedBoxContent]) as a composable lambda. */
class NoticesIconContent(private val showNotices: MutableState<Boolean>, private val vm: AppViewModel) : (BoxScope, Composer, Int) -> Unit {
    // The box scope arrives as a plain argument and the changed flags are not read. The body makes
    // the scope the receiver with with(scope), so the badge content composes inside the badge box.
    // showNotices and the view model are captured at construction and passed on unchanged each
    // time the lambda runs. Because these are state holders rather than copies, the content always
    // sees their current values.
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        composer.call { with(scope) { BadgedBoxContent(showNotices, vm) } }
    }
}

/** The tab body transition, a fade plus a tenth-width slide ([TabTransitionSpec]). */
val TabContentTransitionSpec: AnimatedContentTransitionScope<BillingTab>.() -> ContentTransform = {
    val forward = targetState.ordinal > initialState.ordinal
    (fadeIn(tween(320)) + slideInHorizontally(tween(320, easing = MotionTokens.getDecelerate()), SignedTenthsMapper(forward)))
        .togetherWith(fadeOut(tween(180)))
}

/** The top-bar title ([tabContent]) for [tab]. */
@Composable
fun TabContent(tab: MutableState<BillingTab>) = tabContent(tab)()

/** `switchConnection` with the connection id: the body is `{"customerId": id}` ([switchConnectionCoroutine]). */
suspend fun com.evnoto.billing.data.OceanApi.switchConnection(auth: String, id: String) =
    switchConnection(auth, mapOf("customerId" to id))

/** The answer of `POST api/customer/challans`. */
typealias ChallanResp = ApiEnvelope<com.evnoto.billing.data.Challan>

/** The answer of `POST api/customer/requests/plan-change`. */
typealias PlanRequestResp = ApiEnvelope<com.evnoto.billing.data.RequestInfo>

/** The receipt upload's completion: nothing further to do (the guarded runner posts the message). */
object ReceiptUploadCallback : (Boolean) -> Unit {
    // Ignores the outcome: true and false both lead to no action, so this object can be passed
    // wherever a completion callback is required.
    override fun invoke(ok: Boolean) {}
}

/** The receipt upload as the guarded runner's block: [sendReceipt] for challan [id]. */
fun SendReceiptCoroutine(vm: AppViewModel, uri: android.net.Uri, id: String): suspend () -> String = { vm.sendReceipt(id, uri) }
