package app.billing.compat

import a1.b0
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.Log
import android.util.TypedValue
import androidx.compose.material3.a3_2
import androidx.compose.material3.e6_2
import androidx.compose.material3.f5_2
import androidx.compose.material3.f6_2
import androidx.compose.material3.l1_2
import androidx.compose.material3.m1_2
import androidx.compose.material3.n9
import androidx.compose.material3.p9
import androidx.compose.material3.q9
import androidx.emoji2.text.u_2
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.staff.ComposableSingletons2Kt
import com.evnoto.billing.staff.CustomerListContent
import com.evnoto.billing.staff.CustomerListScreenRestart
import com.evnoto.billing.staff.CustomerSearchChange
import com.evnoto.billing.staff.ScreenTitleRestart
import com.evnoto.billing.staff.StaffViewModel
import com.evnoto.billing.ui.components.BillingComponentsKt
import com.evnoto.billing.ui.screens.ExpandableContainerRestart
import com.evnoto.billing.ui.screens.ExpandableSheetContent
import com.evnoto.billing.ui.screens.SignInTask
import d4.o_2
import g0.g1_2
import g0.i1_2
import g0.p2_2
import g5.w_2
import g5.x0_2
import java.lang.reflect.Method
import org.xmlpull.v1.XmlPullParser
import r.c1_2

var primaryCache: a1.f_2? = null

var secondaryCache: a1.f_2? = null

var tertiaryCache: a1.f_2? = null

var reflectionHolder: b0? = null

var cachedMethod: Method? = null

val providersKey = i1_2("providers")

val compositionLocalMapKey = i1_2("compositionLocalMap")

val referenceKey = i1_2("reference")

val emptyReflection = i5.i_2()

val pendingState = u_2("PENDING", 1)

val nullSymbol = u_2("NULL", 1)

val defaultInstance = l3.n_2()

val conditionFalseState = u_2("CONDITION_FALSE", 1)

val emptyReflectionHolder = b0(null as Method?, null as Method?, null as Method?)

val emptyIntArray = IntArray(0)

fun readListState(state: g1_2): List<*>? {
    // The cast is unchecked for element types; a value that is not a List throws
    // ClassCastException.
    return state.getValue() as List<*>?
}

fun wrapValue(value: Any?): j5.t0_2 {
    // Null is stored as nullSymbol, so the wrapped value itself is never null.
    return j5.t0_2(value ?: nullSymbol)
}

fun requireJob(context: o4.h_2): x0_2 {
    // This throws IllegalStateException when the context has no element under this key.
    return context.u(e6.d_2.B) as x0_2?
        ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
}

fun ExpandableContainer(vm: AppViewModel, onDismiss: w4.a_2, composer: g0.j_2, changed: Int) {
    val composerImpl = composer as g0.x_2
    composerImpl.f0(-1919309792)
    // The vm slot (mask 0xe) is filled in only when the caller left it zero; a caller-supplied
    // slot is kept unchanged.
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(vm)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 0x70) == 0) dirty or (if (composerImpl.i(onDismiss)) 32 else 16) else dirty
    // 18 is 2|16, so both the vm and onDismiss slots must read 2. The 0x5b mask also keeps bit 0
    // and the top bit of each slot in the test, so any of those set prevents the skip.
    if ((dirtyAll and 0x5b) == 18 && composerImpl.E()) {
        composerImpl.Z()
    } else {
        val sheetState = app.billing.compose.j_2.E1(true, composerImpl, 2)
        composerImpl.e0(-492369756)
        var remembered = composerImpl.H()
        // On the first pass H() returns the sentinel, so the holder is created with null and
        // stored by r0. Later passes reuse that same selectedPackageId holder instead of resetting
        // it.
        if (remembered === e6.d_2.x) {
            remembered = app.billing.compose.j_2.y1(null)
            composerImpl.r0(remembered)
        }
        composerImpl.v(false)
        val selectedPackageId = remembered as g1_2
        app.billing.compose.j_2.I(
            onDismiss, null, sheetState, null, (composerImpl.m(m1_2.a) as l1_2).v(), 0L, 0.0f, 0L, null, null,
            app.billing.compose.j_2.w0(composerImpl, 656373371, ExpandableSheetContent(vm, selectedPackageId, onDismiss)),
            composerImpl, (dirtyAll shr 3) and 0xe, 6, 1002
        )
    }
    val scope = composerImpl.x()
    if (scope != null) {
        // The restart lambda captures the original changed value, not dirtyAll, so a rerun
        // recomputes the slots from scratch.
        scope.d = ExpandableContainerRestart(vm, onDismiss, changed)
    }
}

fun handleCoroutineException(context: o4.h_2, exception: Throwable) {
    var error = exception
    try {
        val handler = context.u(e6.d_2.A) as g5.u_2?
        if (handler != null) {
            handler.r(context, error)
            return
        }
    } catch (handlerError: Throwable) {
        // If the handler rethrew the very same instance, there is nothing new to report, so it is
        // passed on unwrapped. Otherwise the handler's failure becomes the cause of a wrapper, and
        // the original error is passed with it to o_2.F.
        if (error !== handlerError) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
            o_2.F(wrapped, error)
            error = wrapped
        }
        o_2.w0(context, error)
        return
    }
    // When no handler is found in the context, the error always goes to o_2.w0.
    o_2.w0(context, error)
}

// Circular avatar showing the initials of the given text.
fun ScreenTitle(changed: Int, composer: g0.j_2, title: String) {
    val composerImpl = composer as g0.x_2
    composerImpl.f0(1685295525)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(title)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && composerImpl.E()) {
        composerImpl.Z()
    } else {
        val circleModifier = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.l(r0.j_2.o, 42f), x.f_2.a)
        val colorSchemeLocal = m1_2.a
        val avatarModifier = androidx.compose.foundation.a_2.f(circleModifier, (composerImpl.m(colorSchemeLocal) as l1_2).s())
        val boxPolicy = a3.a_2.g(composerImpl, 733328855, n.z1_2.v, false, composerImpl, -1323940314)
        val compositeKeyHash = composerImpl.N
        val localMap = composerImpl.p()
        val nodeFactory = l1.g_2.b
        val boxContent = androidx.compose.ui.layout.a_2.n(avatarModifier)
        // Nodes are only emitted under an applier of type g0.d_2; any other applier aborts before
        // a node is started.
        if (composerImpl.a !is g0.d_2) {
            g5.x_2.v0()
            throw NullPointerException()
        }
        composerImpl.h0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.t0()
        }
        app.billing.compose.j_2.M1(composerImpl, boxPolicy, l1.g_2.f)
        app.billing.compose.j_2.M1(composerImpl, localMap, l1.g_2.e)
        val setCompositeKeyHash = l1.g_2.i
        // The key hash is written on insertion, or when the stored value differs, so an unchanged
        // node is not updated again.
        if (composerImpl.M || composerImpl.H() != compositeKeyHash) {
            a3.a_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        boxContent.invoke(p2_2(composerImpl), composerImpl, 0)
        composerImpl.e0(2058660585)
        val initials = BillingComponentsKt.initials(title)
        val textStyle = (composerImpl.m(q9.a) as p9).i
        val textColor = (composerImpl.m(colorSchemeLocal) as l1_2).r()
        n9.b(initials, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65530)
        n.x_2.m(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.x()
    if (scope != null) {
        scope.d = ScreenTitleRestart(title, changed)
    }
}

fun CustomerListScreen(changed: Int, composer: g0.j_2, vm: StaffViewModel, onAdd: w4.a_2, onOpen: w4.c_2) {
    val composerImpl = composer as g0.x_2
    composerImpl.f0(355037685)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(vm)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.i(onOpen)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(onAdd)) 256 else 128) else dirty
    // 146 is 2|16|128, so vm, onOpen and onAdd must all have their three-bit slots reading 2
    // before the body is skipped, and E() must also return true. Any slot reading 4 (or 0 from a
    // caller) forces the full body to run.
    if ((dirtyAll and 0x2db) == 146 && composerImpl.E()) {
        composerImpl.Z()
    } else {
        val customers = vm.getCustomers()
        val modifier = r0.j_2.o
        val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier)
        // Outer box holding the list and the add button
        composerImpl.e0(733328855)
        val boxPolicy = r.s_2.c(n.z1_2.s, false, composerImpl)
        composerImpl.e0(-1323940314)
        val boxHash = composerImpl.N
        val boxLocals = composerImpl.p()
        val nodeFactory = l1.g_2.b
        val boxContent = androidx.compose.ui.layout.a_2.n(boxModifier)
        // This is checked once and reused for the nested column and the placeholder column, since
        // they share the same composer.
        val validApplier = composerImpl.a is g0.d_2
        if (!validApplier) {
            g5.x_2.v0()
            throw NullPointerException()
        }
        composerImpl.h0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.t0()
        }
        val setMeasurePolicy = l1.g_2.f
        app.billing.compose.j_2.M1(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocalMap = l1.g_2.e
        app.billing.compose.j_2.M1(composerImpl, boxLocals, setLocalMap)
        val setCompositeKeyHash = l1.g_2.i
        if (composerImpl.M || composerImpl.H() != boxHash) {
            a3.a_2.s(boxHash, composerImpl, boxHash, setCompositeKeyHash)
        }
        n.x_2.j(0, boxContent, p2_2(composerImpl), composerImpl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Column with the search field and the list
        composerImpl.e0(-483455358)
        val top = r.j_2.c
        val start = n.z1_2.D
        val columnPolicy = r.y_2.a(top, start, composerImpl)
        composerImpl.e0(-1323940314)
        val columnHash = composerImpl.N
        val columnLocals = composerImpl.p()
        val columnContent = androidx.compose.ui.layout.a_2.n(modifier)
        if (!validApplier) {
            g5.x_2.v0()
            throw NullPointerException()
        }
        composerImpl.h0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.t0()
        }
        app.billing.compose.j_2.M1(composerImpl, columnPolicy, setMeasurePolicy)
        app.billing.compose.j_2.M1(composerImpl, columnLocals, setLocalMap)
        if (composerImpl.M || composerImpl.H() != columnHash) {
            a3.a_2.s(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        columnContent.invoke(p2_2(composerImpl), composerImpl, 0)
        composerImpl.e0(2058660585)
        val query = vm.getCustomerQuery()
        val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val largePadding = 16f
        val smallPadding = 8f
        val fieldModifier = androidx.compose.foundation.layout.a_2.s(fullWidth, largePadding, smallPadding)
        val fieldShape = (composerImpl.m(f6_2.a) as e6_2).c
        val onQueryChange = CustomerSearchChange(vm)
        f5_2.a(
            query, onQueryChange, fieldModifier, false, false, null, null, ComposableSingletons2Kt.lambda_2,
            ComposableSingletons2Kt.lambda_3, null, null, null, null, false, null, null, null, true, 0, 0, null,
            fieldShape, null, composerImpl, 113246592, 12582912, 0, 6159992
        )
        // There are three distinct states. Null shows four placeholder rows, an empty list shows
        // the empty state, and anything else shows the list. Each branch opens its own group key,
        // so switching state replaces the content rather than reusing it.
        if (customers == null) {
            // Loading placeholders
            composerImpl.e0(684179546)
            val loadingModifier = androidx.compose.foundation.layout.a_2.r(modifier, largePadding)
            val loadingArrangement = r.j_2.g(10f)
            composerImpl.e0(-483455358)
            val loadingPolicy = r.y_2.a(loadingArrangement, start, composerImpl)
            composerImpl.e0(-1323940314)
            val loadingHash = composerImpl.N
            val loadingLocals = composerImpl.p()
            val loadingContent = androidx.compose.ui.layout.a_2.n(loadingModifier)
            if (!validApplier) {
                g5.x_2.v0()
                throw NullPointerException()
            }
            composerImpl.h0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.t0()
            }
            app.billing.compose.j_2.M1(composerImpl, loadingPolicy, setMeasurePolicy)
            app.billing.compose.j_2.M1(composerImpl, loadingLocals, setLocalMap)
            if (composerImpl.M || composerImpl.H() != loadingHash) {
                a3.a_2.s(loadingHash, composerImpl, loadingHash, setCompositeKeyHash)
            }
            a3.a_2.u(0, loadingContent, p2_2(composerImpl), composerImpl, 2058660585, 684179631)
            for (index in 0 until 4) {
                w3.c_2.k(null, 1, null, composerImpl, 48, 5)
            }
            n.x_2.m(composerImpl, false, false, true, false)
            composerImpl.v(false)
            composerImpl.v(false)
        } else if (!customers.isEmpty()) {
            composerImpl.e0(684179849)
            g5.x_2.q(
                null, null, c1_2(largePadding, 4f, largePadding, 96f), false, r.j_2.g(smallPadding), null, null, false,
                CustomerListContent(customers, vm, onOpen), composerImpl, 24576, 235
            )
            composerImpl.v(false)
        } else {
            composerImpl.e0(684179705)
            BillingComponentsKt.EmptyState(
                y.f1_2.O0(), "No customers found", "Try another name, ID or phone number.",
                androidx.compose.foundation.layout.a_2.r(modifier, 24f), null, composerImpl, 3504, 16
            )
            composerImpl.v(false)
        }
        n.x_2.m(composerImpl, false, true, false, false)
        val fabModifier = androidx.compose.foundation.layout.a_2.r(boxScope.a(modifier, n.z1_2.z), largePadding)
        a3_2.a(
            ComposableSingletons2Kt.lambda_4, ComposableSingletons2Kt.lambda_5, onAdd, fabModifier, false, null, 0L, 0L,
            null, null, composerImpl, (dirtyAll and 0x380) or 0x36, 1008
        )
        n.x_2.m(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.x()
    if (scope != null) {
        scope.d = CustomerListScreenRestart(changed, vm, onAdd, onOpen)
    }
}

fun submitLogin(
    focusManager: u0.e_2,
    scope: w_2,
    useEmail: g1_2,
    email: g1_2,
    username: g1_2,
    password: g1_2,
    error: g1_2,
    loading: g1_2,
    signIn: w4.f_2,
    onSignedIn: w4.f_2
) {
    // Submission needs both the active identifier and the password to fail P1. Which identifier is
    // active (email or username) follows useEmail. Otherwise only the matching error message is
    // set and no task is started.
    if (!f5.k_2.P1(if (isEmailLogin(useEmail)) email.getValue() as String? else username.getValue() as String?)
        && !f5.k_2.P1(password.getValue() as String?)
    ) {
        u0.e_2.a(focusManager)
        // Loading is set and the previous error cleared before the task is launched, so the task
        // starts from a clean state.
        loading.setValue(true)
        error.setValue(null)
        o_2.C0(scope, null, 0, SignInTask(signIn, onSignedIn, useEmail, email, password, username, error, loading, null), 3)
    } else {
        error.setValue(if (isEmailLogin(useEmail)) "Enter your email and password." else "Enter your username and password.")
    }
}

fun loadColorStateList(
    array: TypedArray,
    parser: XmlPullParser,
    theme: Resources.Theme?
): ColorStateList? {
    val hasTint = hasAttribute(parser, "tint")
    var list: ColorStateList? = null
    if (hasTint) {
        val value = TypedValue()
        // Index 1 is fixed here, whatever the styleable layout of the array.
        array.getValue(1, value)
        val type = value.type
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme reference that was never resolved, and it
        // cannot be turned into a list.
        if (type == 2) {
            throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
        }
        // Types 28-31 are the inline color ints (TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT). A
        // literal color becomes a single-color list without reading any XML.
        if (type >= 28 && type <= 31) {
            return ColorStateList.valueOf(value.data)
        }
        val resources = array.resources
        val resId = array.getResourceId(1, 0)
        try {
            // If inflation fails, the failure is logged and null is returned, the same result as
            // when there is no tint at all.
            list = k2.b_2.a(resources, resources.getXml(resId), theme)
        } catch (e: Exception) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
        }
        return list
    }
    return null
}

fun hasAttribute(parser: XmlPullParser, attribute: String): Boolean {
    // Only attributes in the Android namespace count; a name without that namespace reads as
    // absent.
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attribute) != null
}

fun getIntAttribute(array: TypedArray, parser: XmlPullParser, attribute: String, index: Int, fallback: Int): Int {
    // The XML attribute decides, so a value the TypedArray resolves from a theme is ignored when
    // the tag does not set it.
    return if (hasAttribute(parser, attribute)) array.getInt(index, fallback) else fallback
}

fun emptyTypeWithWarning(array: TypedArray, parser: XmlPullParser, attribute: String, index: Int, fallbackValue: Float): Float {
    return if (hasAttribute(parser, attribute)) array.getFloat(index, fallbackValue) else fallbackValue
}

fun loadComplexColor(array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?, attribute: String, index: Int): h0.b_2 {
    if (hasAttribute(parser, attribute)) {
        val value = TypedValue()
        array.getValue(index, value)
        val type = value.type
        // A literal color int is wrapped directly; only resource references go through inflation.
        if (type >= 28 && type <= 31) {
            val data = value.data
            return h0.b_2(null, null, data)
        }
        val resources = array.resources
        val resId = array.getResourceId(index, 0)
        var complexColor: h0.b_2?
        try {
            complexColor = h0.b_2.a(resources, resId, theme)
        } catch (e: Exception) {
            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
            complexColor = null
        }
        if (complexColor != null) {
            return complexColor
        }
    }
    // Never returns null. An absent attribute or a failed inflation both give a value holding
    // color 0.
    return h0.b_2(null, null, 0)
}

fun readBooleanState(state: g1_2): Boolean {
    // A null or non-Boolean value in the state throws instead of returning false.
    return state.getValue() as Boolean
}

// Maps primitive classes to their boxed counterparts.
fun toBoxedClass(kClass: d5.b_2): Class<*> {
    // Non-primitive classes are returned as they are. Primitives map to their boxed class, and
    // "void" maps to Void.
    var javaClass: Class<*> = (kClass as kotlin.jvm.internal.d_2).a()
    if (!javaClass.isPrimitive) {
        return javaClass
    }
    when (javaClass.name) {
        "double" -> javaClass = java.lang.Double::class.java
        "int" -> javaClass = java.lang.Integer::class.java
        "byte" -> javaClass = java.lang.Byte::class.java
        "char" -> javaClass = java.lang.Character::class.java
        "long" -> javaClass = java.lang.Long::class.java
        "void" -> javaClass = java.lang.Void::class.java
        "boolean" -> javaClass = java.lang.Boolean::class.java
        "float" -> javaClass = java.lang.Float::class.java
        "short" -> javaClass = java.lang.Short::class.java
        else -> {}
    }
    return javaClass
}
