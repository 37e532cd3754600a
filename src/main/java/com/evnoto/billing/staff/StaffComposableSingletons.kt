package com.evnoto.billing.staff

import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.castTo

/**
 * Each entry is built once when this object initializes and is then shared by every caller. The
 * integer passed with each entry is a fixed literal, distinct from all the others. Entries typed
 * with a star-projected first parameter cannot be invoked with a concrete argument until cast,
 * because that parameter accepts nothing.
 */
public object StaffComposableSingletons {
  public val openButton: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1057642695, OpenButtonSlot, false).castTo()

  public val quickActionsHeader: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1604441164, QuickActionsHeaderItem, false).castTo()

  public val callButton: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1295452598, CallButtonContent, false).castTo()

  public val noteLabel: Function2<Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-346954035, NoteLabel, false).castTo()

  public val handBackButton: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1867612503, HandBackButtonSlot, false).castTo()

  public val callingNowHeader: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(856111400, CallingNowListItem, false).castTo()

  public val declineButton: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1965678924, DeclineButtonSlot, false).castTo()

  public val answerButton: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(176497081, AnswerButtonSlot, false).castTo()

  public val recentCallsHeader: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(992068813, RecentCallsListItem, false).castTo()

  /**
   * Four-argument entries have two star-projected leading parameters, so they need a cast before
   * invocation.
   */
  public val loadingRow: Function4<*, *, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1556627598, LoadingIndicatorContent, false).castTo()

  public val emptyCalls: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-2106691282, EmptyCallsListItem, false).castTo()

  public val callBackIcon: Function2<Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1050459208, CallBackButtonIcon, false).castTo()

  public val paymentsLoadingRow: Function4<*, *, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(439637177, PaymentsLoadingSlot, false).castTo()

  public val noReceipts: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1617061863, NoReceiptsListItem, false).castTo()

  public val receiptImageLoading: Function4<*, *, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1571583089, CustomerImageContent, false).castTo()

  public val receiptImageError: Function4<*, *, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1963725509, ReceiptImageErrorSlot, false).castTo()

  public val amountReceivedLabel: Function2<Composer, Int, Unit> =
      app.billing.compose.j_2.x0(291534311, AmountReceivedLabel, false).castTo()

  public val rejectReceiptButton: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1141132426, RejectReceiptSlot, false).castTo()

  public val rejectionReasonLabel: Function2<Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1074851335, RejectionReasonLabel, false).castTo()

  public val rejectButton: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1948895965, RejectButtonSlot, false).castTo()

  public val backButton: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1793618390, BackButtonSlot, false).castTo()
}
