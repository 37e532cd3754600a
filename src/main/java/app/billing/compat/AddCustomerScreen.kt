package app.billing.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.billing.compose.appearAnimation
import blocks.TimeoutBlock
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.staff.AddConnectionSheetContent
import com.evnoto.billing.staff.ConnectionDraft
import com.evnoto.billing.staff.StaffViewModel
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.screens.ProfileContactSection
import com.evnoto.billing.ui.screens.ProfileDetailsPanel
import com.evnoto.billing.ui.screens.ProfilePanelContent
import com.evnoto.billing.ui.screens.RequestSummary
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import coroutines.TimeoutCancellation
import coroutines.TimeoutScope
import graphics.VectorNode
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import results.Failure
import runtime.ComposerKey

@JvmField
var cachedIcon: ImageVector? = null

@JvmField
var cachedIconAlt: ImageVector? = null

@JvmField
var cachedIconExtra: ImageVector? = null

@JvmField
var cachedVectorNode: VectorNode? = null

@JvmField
val providerKey = ComposerKey("provider")

@JvmField
val compositionLocalMapKey = ComposerKey("compositionLocalMap")

@JvmField
val providersKey = ComposerKey("providers")

@JvmField
val referenceKey = ComposerKey("reference")

@JvmField
val PENDING = androidx.emoji2.text.u_2("PENDING", 1)

@JvmField
val NULL = androidx.emoji2.text.u_2("NULL", 1)

@JvmField
val EMPTY_INT_ARRAY = IntArray(0)

/** Strips leading whitespace followed by "|" from every line; blank first and last lines are dropped. */
fun trimMargin(s: String): String {
    val marginPrefix = "|"
    require(!marginPrefix.isBlank()) { "marginPrefix must be non-blank string." }
    val lines = s.lines()
    val newIndent = ""
    val indentAddFunction: (String) -> String = { line -> line }
    val lastIndex = lines.lastIndex
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) {
            null
        } else {
            val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
            // Lines whose first non-whitespace character is not "|" pass through unchanged,
            // leading spaces included; "  x" stays "  x".
            val stripped = if (firstNonWhitespaceIndex != -1 && line.startsWith(marginPrefix, firstNonWhitespaceIndex)) {
                line.substring(firstNonWhitespaceIndex + marginPrefix.length)
            } else {
                null
            }
            stripped?.let(indentAddFunction) ?: line
        }
    }.joinTo(StringBuilder(s.length + lines.size * newIndent.length), "\n").toString()
}

fun createAsyncHandler(looper: Looper): Handler {
    // From API 28 Handler.createAsync is public. Older releases reach the hidden Handler(Looper,
    // Callback, boolean) constructor, passing true for async.
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler.createAsync(looper)
    }
    try {
        return Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(looper, null, true)
    } catch (e: IllegalAccessException) {
        // If the constructor is missing or inaccessible, this falls back to a plain Handler on the
        // same looper. Its messages are then not marked async, but callers still get a working
        // handler.
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: InvocationTargetException) {
        // Unwraps the constructor's own failure. RuntimeException and Error are rethrown
        // unchanged; anything else is wrapped in a RuntimeException.
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    }
}

/**
 * Always throws IllegalArgumentException; it never returns normally.
 */
fun throwUnsupportedType(type: String) {
    val hint = "If you wish to display this " + type + ", use androidx.compose.foundation.Image."
    throw IllegalArgumentException("Unsupported type: " + type + ". " + hint)
}


fun createFailure(exception: Throwable): Failure {
    return Failure(exception)
}

/** Runs [block] with a deadline; returns null when it times out or when [timeMillis] is not positive. */
suspend fun withTimeoutOrNull(timeMillis: Long, block: TimeoutBlock): Any? {
    // A zero or negative deadline returns null at once, without ever running block.
    if (timeMillis <= 0L) {
        return null
    }
    var coroutine: TimeoutScope? = null
    try {
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val timeoutScope = TimeoutScope(timeMillis, continuation)
            // Kept outside the lambda so the catch below can compare the thrown cancellation
            // against this exact scope.
            coroutine = timeoutScope
            setupTimeout(timeoutScope, block)
        }
    } catch (e: TimeoutCancellation) {
        // Only a timeout raised by this call's own scope is turned into null. The identity check
        // lets a timeout from an enclosing withTimeoutOrNull propagate to its owner instead of
        // being swallowed here.
        if (e.coroutine !== coroutine) {
            throw e
        }
        return null
    }
}
