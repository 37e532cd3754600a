/*
 * Holds one shared composable lambda for each fixed piece of staff UI: button contents, list
 * headers, empty and loading rows, labels and receipt image states. Each is created once, when the
 * object is first used, through composableLambdaInstance with its own integer key and tracking
 * turned off. castTo then gives it the declared function type. The arity shows what callers must
 * pass: Function2 takes only the composer and change flags, while Function3 and Function4 take one
 * or two leading arguments first.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.castTo

public object StaffComposableSingletons {
  /**
   * Each key differs from every other key here; Compose uses it to tell this lambda's group apart
   * across recompositions, so keys must stay unique and unchanged.
   */
  public val openButton: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(-1057642695, false, OpenButtonSlot).castTo()

  public val quickActionsHeader: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(-1604441164, false, QuickActionsHeaderItem).castTo()

  public val callButton: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(1295452598, false, CallButtonContent).castTo()

  /**
   * A label slot with no receiver, invoked with just the composer and change flags.
   */
  public val noteLabel: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-346954035, false, NoteLabel).castTo()

  public val handBackButton: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(1867612503, false, HandBackButtonSlot).castTo()

  public val callingNowHeader: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(856111400, false, CallingNowListItem).castTo()

  public val declineButton: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(1965678924, false, DeclineButtonSlot).castTo()

  public val answerButton: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(176497081, false, AnswerButtonSlot).castTo()

  public val recentCallsHeader: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(992068813, false, RecentCallsListItem).castTo()

  /**
   * Loading rows take two leading arguments, matching slots that pass an item-style scope and one
   * more value.
   */
  public val loadingRow: Function4<*, *, Composer, Int, Unit> =
      composableLambdaInstance(1556627598, false, LoadingIndicatorContent).castTo()

  public val emptyCalls: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(-2106691282, false, EmptyCallsListItem).castTo()

  public val callBackIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1050459208, false, CallBackButtonIcon).castTo()

  public val paymentsLoadingRow: Function4<*, *, Composer, Int, Unit> =
      composableLambdaInstance(439637177, false, PaymentsLoadingSlot).castTo()

  public val noReceipts: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(-1617061863, false, NoReceiptsListItem).castTo()

  /**
   * The receipt loading slot is backed by CustomerImageContent, and the error slot on the next
   * entry by ReceiptImageErrorSlot.
   */
  public val receiptImageLoading: Function4<*, *, Composer, Int, Unit> =
      composableLambdaInstance(-1571583089, false, CustomerImageContent).castTo()

  public val receiptImageError: Function4<*, *, Composer, Int, Unit> =
      composableLambdaInstance(1963725509, false, ReceiptImageErrorSlot).castTo()

  public val amountReceivedLabel: Function2<Composer, Int, Unit> =
      composableLambdaInstance(291534311, false, AmountReceivedLabel).castTo()

  public val rejectReceiptButton: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(1141132426, false, RejectReceiptSlot).castTo()

  public val rejectionReasonLabel: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1074851335, false, RejectionReasonLabel).castTo()

  public val rejectButton: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(1948895965, false, RejectButtonSlot).castTo()

  public val backButton: Function3<*, Composer, Int, Unit> =
      composableLambdaInstance(-1793618390, false, BackButtonSlot).castTo()
}
