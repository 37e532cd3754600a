/*
 * Holds screen-level composable lambdas as shared instances, each built by
 * composableLambdaInstance from its own integer key, a false tracked flag and the object that
 * holds its body. The declared Function type gives the call shape: Function2<Composer, Int> takes
 * no arguments of its own, Function3 takes one leading argument and Function4 takes two, with the
 * Composer and an Int always last. Every field is a var, so assigning one changes what every later
 * reader gets, including lambdas that read another field while they run.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * As a Kotlin object, it sets its fields in declaration order on first access, so each lambda is
 * built once per process unless it is reassigned.
 */
object ScreenLambdas {
    /**
     * Function4: callers pass two leading arguments before the Composer and the Int.
     */
    var seeAllButtonLabel: Function4<Any?, Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1747158750, false, SeeAllButtonLabel)
    /**
     * Function2: invoked with only a Composer and an Int.
     */
    var signInButtonContent: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1108872050, false, SignInButtonContent)
    var seeProgressButtonContent: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-49160862, false, SeeProgressButtonContent)
    var staffButtonLabel: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-490815955, false, StaffButtonLabel)
    var askForRecommendationButtonText: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-35768779, false, AskForRecommendationButtonText)
    var retryButtonLabel: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1422389264, false, RetryButtonLabel)
    var packagesComingSoon: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(1849203666, false, PackagesComingSoon)
    var backIcon: Function2<Composer, Int, Any?> =
        composableLambdaInstance(773006249, false, BackIcon)
    var mobileNumberUsedText: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-569611967, false, MobileNumberUsedText)
    var retryButton: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(816074126, false, RetryButton)
    var emptyStateContent: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-331651434, false, EmptyStateContent)
    /**
     * The only other Function4 here, so it also takes two leading arguments.
     */
    var iconContent: Function4<Any?, Any?, Composer, Int, Any?> =
        composableLambdaInstance(-221202515, false, IconContent)
    var phoneNumberText: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(190314996, false, PhoneNumberText)
    /**
     * NotesInputCard reads this field each time it runs, so a new value assigned here shows up in
     * notesInputCard's output on its next run without rebuilding that instance.
     */
    var notesInputContent: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1659092889, false, NotesInputContent)
    /**
     * notesInputCard wraps NotesInputCard, which reads notesInputContent each time it runs.
     */
    var notesInputCard: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(1894180238, false, NotesInputCard)
    /**
     * The remaining Function2 fields are invoked with no arguments of their own, the same as
     * signInButtonContent.
     */
    var addressPlaceholder: Function2<Composer, Int, Any?> =
        composableLambdaInstance(66576313, false, AddressPlaceholder)
    var cnicLabelContent: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1081862422, false, CnicLabelContent)
    var backToPackagesButtonContent: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1162792640, false, BackToPackagesButtonContent)
    var checkAreaItem: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1460898349, false, CheckAreaItem)
    var landmarkLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-383438556, false, LandmarkLabel)
    var accountNumberContent: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1327839811, false, AccountNumberContent)
    var titleText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(416135973, false, TitleText)
    var loadingPlaceholders: Function2<Composer, Int, Any?> =
        composableLambdaInstance(2127414340, false, LoadingPlaceholders)
    var installationAddressLabelContent: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1215710502, false, InstallationAddressLabelContent)
    var trackRequestTitle: Function2<Composer, Int, Any?> =
        composableLambdaInstance(2015285031, false, TrackRequestTitle)
    var skeletonContent: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-568403898, false, SkeletonContent)
    var fullNameTextContent: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1480107736, false, FullNameTextContent)
    var referenceLabel: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1832443244, false, ReferenceLabel)
    var emptyStateMessage: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1568340951, false, EmptyStateMessage)
    var mobileNumberField: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1779603973, false, MobileNumberField)
    var referenceNumberPreview: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1314221980, false, ReferenceNumberPreview)
    var recommendOneTextContent: Function2<Composer, Int, Any?> =
        composableLambdaInstance(266817148, false, RecommendOneTextContent)
}
