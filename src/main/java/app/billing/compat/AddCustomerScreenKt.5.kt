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
var primaryCache: ImageVector? = null

@JvmField
var callIconCache: ImageVector? = null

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

@Composable
fun StaffCustomerScreen(
    vm: StaffViewModel,
    id: String,
    onBack: () -> Unit,
    onCall: (StaffCustomer, StaffConnection?) -> Unit,
    onCash: (String) -> Unit,
    onOpen: (String) -> Unit
) {
    // Keyed by id, so a new id drops the previous customer and connections and shows the skeleton
    // again. showAdd and reloadKey are not keyed and carry over.
    val customer = remember(id) { mutableStateOf<StaffCustomer?>(null) }
    val connections = remember(id) { mutableStateOf<List<StaffConnection>>(emptyList()) }
    val showAdd = remember { mutableStateOf(false) }
    val reloadKey = remember { mutableIntStateOf(0) }

    // Reloads whenever the id changes or a connection was added
    LaunchedEffect(id, reloadKey.intValue) {
        // The customer is set before connections load, so the list can briefly render empty for a
        // loaded customer.
        customer.value = vm.loadCustomer(id)
        connections.value = vm.loadConnections(id)
    }

    // Null when no connection shares the screen's id, and onCall then receives null.
    val connection = connections.value.firstOrNull { it.id == id }

    Column(Modifier.fillMaxSize()) {
        ScreenHeader(customer.value?.fullName ?: "Customer", onBack, customer.value?.customerCode)

        val current = customer.value
        if (current == null) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SkeletonBox(height = 140.dp, cornerRadius = 20.dp)
                SkeletonList(count = 4)
            }
            // Column is inline, so this returns from the whole screen while the customer is
            // loading, and the add dialog below is not shown either.
            return
        }

        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            SectionCard {
                Text(current.fullName ?: "Customer", style = MaterialTheme.typography.titleMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { onCall(current, connection) }) {
                        Icon(callIcon(), contentDescription = null)
                        Text("Call")
                    }
                    TextButton(onClick = { onCash(id) }) {
                        Text("Cash")
                    }
                }
            }
            SectionCard(contentPadding = PaddingValues(16.dp, 6.dp, 16.dp, 6.dp)) {
                Text(current.customerCode.orEmpty())
            }
            SectionHeader("Connections") {
                IconButton(onClick = { showAdd.value = true }) {
                    Icon(addIcon(), contentDescription = "Add")
                }
            }
            for (item in connections.value) {
                // Tapping the entry for the current id does nothing.
                val open = { if (item.id != id) onOpen(item.id) }
                val background = if (item.id == id) {
                    MaterialTheme.colorScheme.primaryContainer
                } else {
                    MaterialTheme.colorScheme.surfaceVariant
                }
                Surface(
                    onClick = open,
                    shape = MaterialTheme.shapes.medium,
                    color = background,
                    border = BorderStroke(1.dp, OceanThemeAccessor.colors.border)
                ) {
                    // Labels are 1-based list positions. Equal items share the first one's number.
                    Text(
                        "Connection ${connections.value.indexOf(item) + 1}",
                        modifier = Modifier.padding(12.dp)
                    )
                }
            }
        }
    }

    if (showAdd.value) {
        AddConnectionDialog(
            vm,
            id,
            { showAdd.value = false },
            {
                showAdd.value = false
                // Bumping the key restarts the LaunchedEffect, which refetches the customer and
                // connections.
                reloadKey.intValue++
            }
        )
    }
}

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

fun addIcon(): ImageVector {
    // The icon is built on the first call and the same instance is returned afterwards.
    val cached = primaryCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder(
        name = "Filled.Add",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    )
    builder.path(fill = SolidColor(Color.Black)) {
        moveTo(19f, 13f)
        horizontalLineToRelative(-6f)
        verticalLineToRelative(6f)
        horizontalLineToRelative(-2f)
        verticalLineToRelative(-6f)
        horizontalLineTo(5f)
        verticalLineToRelative(-2f)
        horizontalLineToRelative(6f)
        verticalLineTo(5f)
        horizontalLineToRelative(2f)
        verticalLineToRelative(6f)
        horizontalLineToRelative(6f)
        verticalLineToRelative(2f)
        close()
    }
    return builder.build().also { primaryCache = it }
}

/**
 * x goes in the high 32 bits and y in the low 32. The mask stops a negative y from filling the
 * high half, so x = 1 and y = -1 give 0x00000001FFFFFFFF.
 */
fun packInts(x: Int, y: Int): Long = (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)

fun callIcon(): ImageVector {
    // Built once like addIcon and then reused from callIconCache.
    val cached = callIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder(
        name = "Filled.Call",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    )
    builder.path(fill = SolidColor(Color.Black)) {
        moveTo(20.01f, 15.38f)
        curveToRelative(-1.23f, 0.0f, -2.42f, -0.2f, -3.53f, -0.56f)
        curveToRelative(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f)
        lineToRelative(-1.57f, 1.97f)
        curveToRelative(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f)
        lineToRelative(1.95f, -1.66f)
        curveToRelative(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f)
        curveToRelative(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f)
        curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
        horizontalLineTo(4.19f)
        curveTo(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f)
        curveTo(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f)
        curveToRelative(0.71f, 0.0f, 0.99f, -0.63f, 0.99f, -1.18f)
        verticalLineToRelative(-3.45f)
        curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
        close()
    }
    return builder.build().also { callIconCache = it }
}
