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
  public val lambda_1: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1057642695, OpenButtonSlot, false).castTo()

  public val lambda_2: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1604441164, QuickActionsHeaderItem, false).castTo()

  public val lambda_3: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1295452598, CallButtonContent, false).castTo()

  public val lambda_4: Function2<Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-346954035, NoteLabel, false).castTo()

  public val lambda_5: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1867612503, HandBackButtonSlot, false).castTo()

  public val lambda_6: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(856111400, CallingNowListItem, false).castTo()

  public val lambda_7: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1965678924, DeclineButtonSlot, false).castTo()

  public val lambda_8: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(176497081, AnswerButtonSlot, false).castTo()

  public val lambda_9: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(992068813, RecentCallsListItem, false).castTo()

  /**
   * Four-argument entries have two star-projected leading parameters, so they need a cast before
   * invocation.
   */
  public val lambda_10: Function4<*, *, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1556627598, LoadingIndicatorContent, false).castTo()

  public val lambda_11: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-2106691282, EmptyCallsListItem, false).castTo()

  public val lambda_12: Function2<Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1050459208, CallBackButtonIcon, false).castTo()

  public val lambda_13: Function4<*, *, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(439637177, StaffItemsContent, false).castTo()

  public val lambda_14: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1617061863, NoReceiptsListItem, false).castTo()

  public val lambda_15: Function4<*, *, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1571583089, CustomerImageContent, false).castTo()

  public val lambda_16: Function4<*, *, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1963725509, ReceiptImageErrorSlot, false).castTo()

  public val lambda_17: Function2<Composer, Int, Unit> =
      app.billing.compose.j_2.x0(291534311, AmountReceivedLabel, false).castTo()

  public val lambda_18: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1141132426, RejectReceiptSlot, false).castTo()

  public val lambda_19: Function2<Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1074851335, RejectionReasonLabel, false).castTo()

  public val lambda_20: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(1948895965, RejectButtonSlot, false).castTo()

  public val lambda_21: Function3<*, Composer, Int, Unit> =
      app.billing.compose.j_2.x0(-1793618390, BackButtonSlot, false).castTo()
}
