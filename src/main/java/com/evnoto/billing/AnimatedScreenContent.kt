/*
 * Picks which screen to compose for the current target string of an animated switch: "login",
 * "splash" and "public" each get their own screen, and any other target shows the signed-in
 * screens. The two MutableState flags shared with the activity are both read and written here. The
 * login branch's close and back handlers clear showLogin, and the home screen's two entry
 * callbacks set loginAsStaff and then showLogin. The signed-in branch clears showLogin from an
 * effect. Callbacks are kept in composition slots, and every start/end group call must stay paired
 * so that those slots line up between compositions.
 */
package com.evnoto.billing

import com.evnoto.billing.staff.StaffConsole
import com.evnoto.billing.staff.StaffConsoleCallback
import com.evnoto.billing.ui.screens.HomeScreen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function4

/**
 * Content for the animated screen switch. It chooses a screen from the target string and reads
 * login state from the two shared MutableState values.
 */
class AnimatedScreenContent(
    private val showLogin: MutableState<Boolean>,
    private val activity: MainActivity,
    private val loginAsStaff: MutableState<Boolean>,
) : Function4<Any, String, Composer, Int, Unit> {

    /**
     * rememberedValue returns an untyped value, so each cached lambda is cast back to its function
     * type when it is passed on; each branch opens one outer group and closes it before returning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any,
        target: String,
        composer: Composer,
        changed: Int,
    ) {
        when (target) {
            "login" -> {
                composer.startReplaceableGroup(-418023811)
                composer.startReplaceableGroup(286469409)
                val closeChanged = composer.changed(showLogin)
                var closeLogin = composer.rememberedValue()
                // The lambda is rebuilt only when showLogin differs from the last composition or
                // the slot is still Composer.Empty; otherwise the same instance is reused, so the
                // callee sees a stable callback.
                if (closeChanged || closeLogin == Composer.Empty) {
                    closeLogin = { showLogin.value = false }
                    composer.updateRememberedValue(closeLogin)
                }
                composer.endReplaceableGroup()
                app.billing.compose.ComposerCalls.BackHandler(false, closeLogin as () -> Unit, composer, 0, 1)
                val initialCode = activity.viewModel.lastCode
                val gotoLatest = SignInReference(0, activity.viewModel)
                composer.startReplaceableGroup(286469643)
                // onBack does the same thing as closeLogin but has its own group and slot, and it
                // is rebuilt under the same condition.
                val backChanged = composer.changed(showLogin)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack == Composer.Empty) {
                    onBack = { showLogin.value = false }
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                SignInScreen(
                    initialCode,
                    gotoLatest,
                    onBack as () -> Unit,
                    activity.viewModel.lastStaffEmail,
                    SignInReference(1, activity.viewModel),
                    loginAsStaff.value,
                    composer,
                    32832,
                    0,
                )
                composer.endReplaceableGroup()
            }

            "splash" -> {
                composer.startReplaceableGroup(-418023859)
                BillingScreen.SplashScreen(composer, 0)
                composer.endReplaceableGroup()
            }

            "public" -> {
                composer.startReplaceableGroup(-418023195)
                val vm = activity.viewModel
                composer.startReplaceableGroup(286470076)
                // The non-short-circuit or makes both changed calls run on every composition; each
                // call records its argument in a slot, so skipping the second would shift the
                // slots that follow.
                val otherChanged = composer.changed(loginAsStaff) or composer.changed(showLogin)
                var openOther = composer.rememberedValue()
                if (otherChanged || openOther == Composer.Empty) {
                    // openOther opens login with loginAsStaff false and openYours opens it with
                    // loginAsStaff true; the login branch then passes loginAsStaff.value to
                    // SignInScreen.
                    openOther = {
                        loginAsStaff.value = false
                        showLogin.value = true
                    }
                    composer.updateRememberedValue(openOther)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(286470167)
                val yoursChanged = composer.changed(loginAsStaff) or composer.changed(showLogin)
                var openYours = composer.rememberedValue()
                if (yoursChanged || openYours == Composer.Empty) {
                    openYours = {
                        loginAsStaff.value = true
                        showLogin.value = true
                    }
                    composer.updateRememberedValue(openYours)
                }
                composer.endReplaceableGroup()
                HomeScreen(
                    vm,
                    openOther as () -> Unit,
                    openYours as () -> Unit,
                    composer,
                    8,
                    0,
                )
                composer.endReplaceableGroup()
            }

            else -> {
                // Any other target: the signed-in screens.
                composer.startReplaceableGroup(-418022898)
                composer.startReplaceableGroup(286470331)
                val hideChanged = composer.changed(showLogin)
                var hideLogin = composer.rememberedValue()
                if (hideChanged || hideLogin == Composer.Empty) {
                    // The effect only clears showLogin, and it is keyed on the constant Unit, so
                    // the key never differs between compositions.
                    val effect: suspend CoroutineScope.() -> Unit = { showLogin.value = false }
                    hideLogin = effect
                    composer.updateRememberedValue(hideLogin)
                }
                composer.endReplaceableGroup()
                BillingScreen.LaunchedEffect(Unit, hideLogin as suspend CoroutineScope.() -> Unit, composer)
                // Each alternative opens its own group with a distinct key; the shared
                // endReplaceableGroup after the if closes whichever one was opened, before the
                // outer group is closed.
                if (activity.viewModel.isStaff) {
                    composer.startReplaceableGroup(-418022749)
                    StaffConsole(StaffConsoleCallback(activity), composer, 0)
                } else {
                    composer.startReplaceableGroup(-418022671)
                    BillingScreen.InvoicesScreen(activity.viewModel, activity.requestedTab, composer, 8)
                }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
}
