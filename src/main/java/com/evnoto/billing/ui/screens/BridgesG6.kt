// Names the profile, summary, speed-test, complaint and sign-out fragments use, forwarded to the screens and
// components that stand in the build.
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.Profile
import com.evnoto.billing.data.SpeedPhase
import com.evnoto.billing.data.Summary
import com.evnoto.billing.data.amount
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.SkeletonBox
import com.evnoto.billing.ui.components.staggeredEntrance
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.danger
import com.evnoto.billing.ui.theme.textPrimary
import g0.call
import java.io.File

/** The value of one account row, as composable content. */
internal fun PlanRowValue(profile: Profile): @Composable () -> Unit = { PlanNameTitle(profile) }
internal fun SpeedRowValue(profile: Profile): @Composable () -> Unit = { PlanSpeedLabel(profile) }
internal fun MonthlyBillRowValue(profile: Profile): @Composable () -> Unit = { profile.monthlyBillAmount?.let { AmountText(amount(it)) } ?: Caption("\u2014") }
internal typealias AreaRowValue = AreaNameText
internal typealias ConnectedSinceRowValue = ConnectionDateText

/** The complaint categories as a (key, label) list. */
val complaintCategories: List<Pair<String, String>> get() = complaintCategories()

/** [VoiceNoteRecorder] under the report sheet's parameter names. */
@JvmName("voiceNoteRecorderSaved")
@Composable
fun VoiceNoteRecorder(voice: Pair<File, Int>?, onSaved: (File, Int) -> Unit, onDelete: () -> Unit) =
    VoiceNoteRecorder(recording = voice, onRecorded = onSaved, onDiscard = onDelete)

/** A complaint with an optional voice note (file, seconds). */
fun AppViewModel.submitTicket(category: String, subject: String, description: String, voice: Pair<File, Int>?) =
    submitComplaint(category, subject, description, voice?.first, voice?.second)

/** [ComplaintDialog] with initial values that may be missing (the dialog's defaults then). */
@JvmName("complaintDialogOrDefaults")
@Composable
fun ComplaintDialog(vm: AppViewModel, onDismiss: () -> Unit, initialCategory: String?, initialSubject: String?, initialDetails: String?) =
    ComplaintDialog(vm, onDismiss, initialCategory ?: "NO_INTERNET", initialSubject ?: "", initialDetails ?: "")

/** The speed tips card as decompiled composable content. */
internal val SpeedTestTipsPanel: (Any?, Composer, Int) -> Unit = { _, composer, _ -> composer.call { SpeedTips() } }

/** The gauge's scale marks, in Mbps. */
object SpeedGauge {
    val Marks: List<Int> = listOf(0, 5, 10, 25, 50, 100, 250, 500, 1000)
}

/** [SpeedGauge] with the needle value named value. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SpeedGauge(value: Double, phase: SpeedPhase, progress: Float, modifier: Modifier = Modifier, marker: Unit = Unit) =
    SpeedGauge(mbps = value, phase = phase, progress = progress, modifier = modifier)

/** The start button shown while no test runs (finished or not, it reads "Go"). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PulsingContent(finished: Boolean, onStart: () -> Unit, marker: Unit = Unit) = PulsingContent(running = false, onClick = onStart)

/** The speed test's start and stop under their short names. */
fun AppViewModel.start() = startSpeedTest()
fun AppViewModel.stop() = stopSpeedTest()

/** The speed test's start in the view-model action's form. */
fun AppViewModel.runSpeedTest() = startSpeedTest()

/** [SpeedVerdict] under the result content's names; a slow-speed report hands on the download speed. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SpeedVerdict(download: Double, upload: Double, ping: Int, jitter: Int, plan: Int?, onReportSlow: (Double) -> Unit, marker: Unit = Unit) =
    SpeedVerdict(down = download, up = upload, pingMs = ping, jitterMs = jitter, packageMbps = plan, onReport = { onReportSlow(download) })

/** The fixed-size skeleton block of a loading list. */
@Composable
fun LoadingBlock(height: Int, cornerRadius: Int) = SkeletonBox(height.dp, cornerRadius = cornerRadius.dp)

/** The billed/paid/due panel as the summary card's content. */
internal fun SummaryContent(summary: Summary): @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = { SummaryPanelLambda(summary)(this) }

/** One figure of the summary panel: its label over the amount; emphasised amounts take the danger colour. */
@Composable
fun RowScope.summaryValue(label: String, amount: Double, color: Color, emphasised: Boolean = false) {
    Column(Modifier.weight(1f)) {
        Caption(label)
        AmountText(amount, color = if (emphasised) AppTheme.colors.danger else color)
    }
}

/** The summary figures' colour. */
@Composable
fun summaryColor(onCard: Boolean): Color = if (onCard) AppTheme.colors.textPrimary else Color.White

/** The "All bills" button label. */
internal val seeAllBillsContent: @Composable RowScope.() -> Unit = { AllBillsButtonContent() }

/** The sign-out confirmation's button label. */
internal object SignOutDialogLambdas {
    val signOutLabel: @Composable RowScope.() -> Unit = { Text("Sign out") }
}

/** The submitted-complaint result: the sheet closes on success. */
internal typealias TicketSubmitResultHandler = DismissOnTrue

/** A voice note given instead of typing. */
typealias VoiceToText = RecordedNote

/** [VoicePlayer.play] with its completion callback named onComplete. */
fun com.evnoto.billing.data.VoicePlayer.play(context: android.content.Context, id: String, uri: android.net.Uri, onComplete: kotlin.jvm.functions.Function0<Unit>) =
    play(context, id, uri, onDone = { onComplete.invoke() })

/** A text button whose click is the sign-out confirmation. */
@Composable
internal fun TextButton(onClick: ConfirmSignOutAction, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.TextButton(onClick = { onClick.invoke() }, content = content)

/** The sign-in tabs' labels. */
internal val NonStaffTabLabel: @Composable () -> Unit = { Text("Customer") }
internal val StaffTabLabel: @Composable () -> Unit = { Text("Staff") }

/** Enters staff mode and clears any shown error. */
internal class ResetStaffStateAction(
    private val staff: androidx.compose.runtime.MutableState<Boolean>,
    private val error: androidx.compose.runtime.MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        staff.value = true
        error.value = null
    }
}

/** Leaves staff mode and clears any shown error (as the file-private ResetStaffState does). */
internal class LeaveStaffModeAction(
    private val staff: androidx.compose.runtime.MutableState<Boolean>,
    private val error: androidx.compose.runtime.MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        staff.value = false
        error.value = null
    }
}

/** The staggered entrance under the name the dashboard sections use. */
fun Modifier.staggered(index: Int): Modifier = staggeredEntrance(index)

/** [com.evnoto.billing.ui.components.SectionHeader] with the see-all button as its action. */
@Composable
fun SectionHeader(title: String, modifier: Modifier, action: SeeAllBillsButtonLambda) =
    com.evnoto.billing.ui.components.SectionHeader(title, modifier) { action() }


/** The staff console's "Sign out" label as screen content. */
@Composable
internal fun SignOutButtonContent() = com.evnoto.billing.staff.SignOutButtonContent(androidx.compose.runtime.currentComposer, 0)

/** The background-permission prompt (as the file-private BackgroundPermissionContent shows it). */
@Composable
internal fun BackgroundPermissionNotice() {
    Text(
        text = "Calls not ringing? Allow Brightline to run in the background",
        style = androidx.compose.material3.MaterialTheme.typography.labelLarge,
    )
}

/** The "Cancel" label (as the CancelButtonLambda object shows it) as row content. */
@Composable
fun RowScope.CancelButtonLambda() {
    Text("Cancel")
}
