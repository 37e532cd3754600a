package app.billing.compat

import a1.f_2
import android.graphics.Canvas
import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.u_2
import app.billing.compose.GlowLoader
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.staff.CustomerDetailsContent
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import g0.i1_2
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Set after the first lookup attempt even when it failed, so reflection runs at most once and any
 * method not found stays null.
 */
@JvmField
var barrierMethodsResolved: Boolean = false

@JvmField
var firstCache: f_2? = null

@JvmField
var secondCache: f_2? = null

@JvmField
var insertReorderBarrierMethod: Method? = null

@JvmField
var insertInorderBarrierMethod: Method? = null

@JvmField
val providerKey = i1_2("provider")

@JvmField
val providersKey = i1_2("providers")

@JvmField
val referenceKey = i1_2("reference")

@JvmField
val pendingSymbol = u_2("PENDING", 1)

@JvmField
val nullSymbol = u_2("NULL", 1)

@JvmField
val emptyIntArray = IntArray(0)

// Emits every element of the channel; when consume is set, the channel is cancelled afterwards
// with the failure cause, if any.
suspend fun <T> emitAllFromChannel(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
    // Stays null on normal completion, so a consumed channel is then cancelled without a cause.
    var cause: Throwable? = null
    try {
        for (element in channel) {
            collector.emit(element)
        }
    } catch (e: Throwable) {
        // Recorded before rethrowing so the finally block can pass the failure on to the channel
        // cancellation.
        cause = e
        throw e
    } finally {
        // Without consume the channel is left open for the caller, even after a failure.
        if (consume) {
            cancelConsumedChannel(channel, cause)
        }
    }
}


// Inserts a reorder barrier (reorder = true) or an inorder barrier (reorder = false) into the canvas.
// Below API 29 the hidden Canvas methods are looked up once by reflection; failures are ignored.
fun insertCanvasBarrier(canvas: Canvas, reorder: Boolean) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 29) {
        w0.p_2.a.a(canvas, reorder)
    } else {
        if (!barrierMethodsResolved) {
            try {
                val method: Method?
                if (sdk == 28) {
                    // On API 28 the lookup goes through Class.getDeclaredMethod itself.
                    val declaredMethod = Class::class.java
                        .getDeclaredMethod("getDeclaredMethod", String::class.java, Array<Class<*>>::class.java)
                    // The empty class array selects the no-argument method, and invoke returns
                    // Object, hence the cast to Method.
                    insertReorderBarrierMethod =
                        declaredMethod.invoke(Canvas::class.java, "insertReorderBarrier", arrayOf<Class<*>>()) as Method?
                    method = declaredMethod.invoke(Canvas::class.java, "insertInorderBarrier", arrayOf<Class<*>>()) as Method?
                } else {
                    insertReorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                    method = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                }
                insertInorderBarrierMethod = method
                // Lets invoke reach methods that are not public without IllegalAccessException; a
                // method that was not found is skipped.
                insertReorderBarrierMethod?.isAccessible = true
                insertInorderBarrierMethod?.isAccessible = true
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NoSuchMethodException) {
            }
            // Set outside the try so a failed lookup is not repeated on every call.
            barrierMethodsResolved = true
        }
        // A null method makes its invoke do nothing, so the barrier is silently left out when the
        // lookup failed.
        try {
            // Exactly one of the two barriers is inserted per call.
            if (reorder) {
                insertReorderBarrierMethod?.invoke(canvas)
            }
            if (!reorder) {
                insertInorderBarrierMethod?.invoke(canvas)
            }
        } catch (e: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
        }
    }
}
