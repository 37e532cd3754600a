package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.Page
import com.evnoto.billing.data.StaffCall
import g0.castTo
import kotlinx.coroutines.CoroutineScope

// Names the G8 staff pieces call for members and contents that stand under other names.

// The blocks of [StaffComposableSingletons], as the composable lambdas its entries wrap.

/** [OpenButtonContent] as button content. */
internal val OpenButtonSlot: @Composable RowScope.() -> Unit = { OpenButtonContent() }

/** [QuickActionsHeader] as a list item. */
internal val QuickActionsHeaderItem: @Composable LazyItemScope.() -> Unit = { QuickActionsHeader() }

/** [HandBackButtonText] as button content. */
internal val HandBackButtonSlot: @Composable RowScope.() -> Unit = { HandBackButtonText() }

/** [CallingNowItem] as a list item. */
internal val CallingNowListItem: @Composable LazyItemScope.() -> Unit = { CallingNowItem() }

/** [DeclineButtonLabel] as button content. */
internal val DeclineButtonSlot: @Composable RowScope.() -> Unit = { DeclineButtonLabel() }

/** [AnswerButtonContent] as button content. */
internal val AnswerButtonSlot: @Composable RowScope.() -> Unit = { AnswerButtonContent() }

/** [RecentCallsItem] as a list item. */
internal val RecentCallsListItem: @Composable LazyItemScope.() -> Unit = { RecentCallsItem() }

/** [EmptyCallsItem] as a list item. */
internal val EmptyCallsListItem: @Composable LazyItemScope.() -> Unit = { EmptyCallsItem() }

/** The [CallBackButton] icon as icon-button content. */
internal val CallBackButtonIcon: @Composable () -> Unit = { CallBackButton()() }

/** [StaffItemsLambda] as the content of an indexed list item. */
internal val StaffItemsContent: @Composable LazyItemScope.(Int) -> Unit = { StaffItemsLambda(this, it) }

/** [NoReceiptsItem] as a list item. */
internal val NoReceiptsListItem: @Composable LazyItemScope.() -> Unit = { NoReceiptsItem() }

/** [ReceiptImageFallback] as the error slot of the receipt image. */
internal val ReceiptImageErrorSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { ReceiptImageFallback() }

/** [AmountReceivedFieldContent] as a field label. */
internal val AmountReceivedLabel: @Composable () -> Unit = { AmountReceivedFieldContent() }

/** [RejectReceiptButton] as button content. */
internal val RejectReceiptSlot: @Composable RowScope.() -> Unit = { RejectReceiptButton() }

/** [RejectionReasonText] as a field label. */
internal val RejectionReasonLabel: @Composable () -> Unit = { RejectionReasonText() }

/** [RejectButtonLabel] as button content. */
internal val RejectButtonSlot: @Composable RowScope.() -> Unit = { RejectButtonLabel() }

/** [BackButtonContent] (a lowered restart lambda) as slot content. */
internal val BackButtonSlot: @Composable RowScope.() -> Unit = { BackButtonContent(currentComposer, 0) }

/** The call-back icon ([StaffComposableSingletons.lambda_12]). */
val StaffComposableSingletons.lambda12: @Composable () -> Unit get() = lambda_12.castTo()

/** The payment list's loading row ([StaffComposableSingletons.lambda_13]). */
val StaffComposableSingletons.loadingItems: @Composable LazyItemScope.(Int) -> Unit get() = lambda_13.castTo()

/** The payment list's empty row ([StaffComposableSingletons.lambda_14]). */
val StaffComposableSingletons.emptyItem: @Composable LazyItemScope.() -> Unit get() = lambda_14.castTo()

/** The submission list key ([SubmissionIdSelector]) for any item. */
internal val SubmissionKeyMapper: (Any?) -> Any? = SubmissionIdSelector.castTo()

/** [OutstandingAmountText] for a state held untyped, drawn in place. */
@Composable
fun OutstandingAmountText(outstanding: MutableState<Any?>) = OutstandingAmountText(outstanding.castTo<MutableState<Double?>>())()

/** Stores the loaded call history. */
fun setCalls(vm: StaffViewModel, calls: List<StaffCall>) {
    vm.calls = calls
}

/** The call history call ([FetchCallsAction]) run with the token, its list handed back in the envelope of the api. */
suspend fun StaffViewModel.callAuthed(action: FetchCallsAction): ApiEnvelope<Page<StaffCall>> =
    callAuthed { ApiEnvelope(data = Page(items = action(it))) }

/** [ConnectionListRefresher] as a coroutine block; the second argument is not used. */
internal fun ConnectionListRefresher(vm: StaffViewModel, unused: Any?): suspend CoroutineScope.() -> Unit =
    { ConnectionListRefresher(vm).run() }
