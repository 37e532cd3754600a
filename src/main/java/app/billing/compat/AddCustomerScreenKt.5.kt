package app.billing.compat

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.b3_2
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.m1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.u_2
import com.evnoto.billing.data.StaffConnection
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.staff.StaffViewModel
import com.evnoto.billing.ui.components.SectionCard
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.theme.BrandColors
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import g0.i1_2
import g0.v0_2
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import l3.n_2
import loading.SkeletonBox
import loading.SkeletonList
import v5.x_2


@JvmField
var thirdIconCache: ImageVector? = null

@JvmField
var fourthIconCache: ImageVector? = null

@JvmField
var fifthIconCache: ImageVector? = null

@JvmField
var sixthIconCache: ImageVector? = null

@JvmField
var seventhIconCache: ImageVector? = null

@JvmField
var cachedMethod: Method? = null

@JvmField
val markerTwelve = x_2(12)

@JvmField
val markerThirteen = x_2(13)

@JvmField
val providerKey = i1_2("provider")

@JvmField
val secondProviderKey = i1_2("provider")

@JvmField
val compositionLocalMapKey = i1_2("compositionLocalMap")

@JvmField
val providersKey = i1_2("providers")

@JvmField
val referenceKey = i1_2("reference")

@JvmField
val pendingState = u_2("PENDING", 1)

@JvmField
val defaultInstance = n_2()

@JvmField
val emptyBuffer = IntArray(0)


@OptIn(InternalCoroutinesApi::class)
fun rethrowIfFailed(context: CoroutineContext) {
    // A context without a Job never throws here.
    val job = context[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

fun densityOf(context: Context): Density {
    // The values are read from the context's current resources on every call and are never cached.
    val density = context.resources.displayMetrics.density
    val fontScale = context.resources.configuration.fontScale
    return Density(density, fontScale)
}

fun <E : Enum<E>> entriesOf(entries: Array<E>): r4.b_2<E> = r4.b_2(entries)

fun dpOffsetBits(x: Float, y: Float): Long {
    val high = x.toRawBits().toLong()
    // toLong sign-extends the raw bits, so without the mask a negative y would overwrite x in the
    // high half. For x = 1f and y = -1f the result is 0x3F800000BF800000.
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

@Composable
fun filledContainerColors(
    containerColor: Color = Color(m1_2.e(20, currentComposer).toULong()),
    contentColor: Color = contentColorFor(containerColor)
): b3_2 {
    // Disabled colors come from the same source with alpha 0.12 for the container and 0.38 for
    // content.
    val disabledContainerColor = Color(m1_2.e(14, currentComposer).toULong()).copy(alpha = 0.12f)
    val disabledContentColor = Color(m1_2.e(14, currentComposer).toULong()).copy(alpha = 0.38f)
    return b3_2(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}

fun dpSizeBits(width: Float, height: Float): Long {
    // Same layout as dpOffsetBits, with width high and height low.
    val high = width.toRawBits().toLong()
    return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

// Binary search by location; returns -(insertion point + 1) when absent
fun indexOfLocation(location: Int, list: List<v0_2>): Int {
    var low = 0
    var high = list.size - 1
    while (low <= high) {
        // The unsigned shift keeps mid non-negative even if low + high passes Int.MAX_VALUE.
        val mid = (low + high) ushr 1
        val cmp = list[mid].b.compareTo(location)
        if (cmp < 0) {
            low = mid + 1
            continue
        }
        // cmp is zero here, since negatives continued above, so this is an exact match.
        if (cmp <= 0) {
            return mid
        }
        high = mid - 1
    }
    // The loop exits with low at the insertion point, so a missing location comes back negative.
    // An empty list gives -1, and a location above every entry in a 3-item list gives -4.
    return -(low + 1)
}

@Composable
fun ColorPalettePreview(modifier: Modifier = Modifier, alpha: Float = 0f) {
    val palette = listOf(
        BrandColors.warm,
        BrandColors.warm,
        BrandColors.hot,
        BrandColors.warm,
        BrandColors.spectrumPink,
        BrandColors.accentLight,
        BrandColors.spectrumGreen
    )
    // With the default alpha of 0f the gradient draws fully transparent.
    Canvas(modifier) {
        drawRect(brush = Brush.horizontalGradient(palette), alpha = alpha)
    }
}


/**
 * x goes in the high 32 bits and y in the low 32. The mask stops a negative y from filling the
 * high half, so x = 1 and y = -1 give 0x00000001FFFFFFFF.
 */
fun packInts(x: Int, y: Int): Long = (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)

