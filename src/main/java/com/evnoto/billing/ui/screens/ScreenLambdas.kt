package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each property holds one composable content instance, built once when the object is first used
 * and then shared by every caller.
 */
object ScreenLambdas {
    /**
     * Properties are var, so assigning one changes what every later composition reading it draws.
     */
    var lambda1: Function4<Any?, Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1747158750, false, SeeAllButtonLabel)
    /**
     * Function2 entries take only the composer and flags; Function3 entries take one more leading
     * argument and Function4 entries two.
     */
    var lambda2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1108872050, false, SignInButtonContent)
    var lambda3: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-49160862, false, SeeProgressButtonContent)
    var lambda4: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-490815955, false, StaffButtonLabel)
    var lambda5: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-35768779, false, AskForRecommendationButtonText)
    var lambda6: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1422389264, false, RetryButtonContent2)
    var lambda7: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(1849203666, false, PackagesComingSoonLambda)
    var lambda8: Function2<Composer, Int, Any?> =
        composableLambdaInstance(773006249, false, BackIconLambda)
    var lambda9: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-569611967, false, MobileNumberUsedText)
    var lambda10: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(816074126, false, RetryButton)
    var lambda11: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-331651434, false, EmptyStateContent)
    /**
     * The arity of each entry must match the content slot it is passed to, or the call will not
     * fit.
     */
    var lambda12: Function4<Any?, Any?, Composer, Int, Any?> =
        composableLambdaInstance(-221202515, false, IconContent)
    var lambda13: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(190314996, false, PhoneNumberText)
    var lambda14: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1659092889, false, NotesInputContent)
    /**
     * lambda15 wraps EmptyStateItem, which reads lambda14 each time it runs.
     */
    var lambda15: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(1894180238, false, EmptyStateItem)
    var lambda16: Function2<Composer, Int, Any?> =
        composableLambdaInstance(66576313, false, AddressPlaceholderLambda)
    var lambda17: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1081862422, false, CnicLabelContent)
    var lambda18: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1162792640, false, BackToPackagesButtonContent)
    var lambda19: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1460898349, false, CheckAreaItem)
    var lambda20: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-383438556, false, LandmarkLabel)
    var lambda21: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1327839811, false, AccountNumberContent)
    var lambda22: Function2<Composer, Int, Any?> =
        composableLambdaInstance(416135973, false, TitleText)
    var lambda23: Function2<Composer, Int, Any?> =
        composableLambdaInstance(2127414340, false, LoadingPlaceholders)
    var lambda24: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1215710502, false, InstallationAddressLabelContent)
    var lambda25: Function2<Composer, Int, Any?> =
        composableLambdaInstance(2015285031, false, TrackRequestTitle)
    var lambda26: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-568403898, false, SpacerContent)
    var lambda27: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1480107736, false, FullNameTextContent)
    var lambda28: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1832443244, false, ReferenceLabel)
    var lambda29: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1568340951, false, EmptyStateMessage)
    var lambda30: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1779603973, false, MobileNumberField)
    var lambda31: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1314221980, false, ReferenceNumberPreview)
    var lambda32: Function2<Composer, Int, Any?> =
        composableLambdaInstance(266817148, false, RecommendOneTextContent)
}
