/*
 * Builds the signed-out screens from AppViewModel state. The catalogue, its loading and error
 * flags, and the tracked requests feed lazy lists, while user choices leave only through callback
 * parameters that callers turn into step and tab changes, as ResetToHomeAction does. Form input
 * lives in MutableState holders remembered inside each composable and handed to small handler
 * classes, so typing, chip toggles and submission all share the same holders. Submission and
 * lookup run in a coroutine scope remembered by the composable that owns the form. Several card
 * builders return content that is invoked at once, some with the enclosing card's scope.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.HourglassTop
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.data.RequestInfo
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.SectionTitle
import com.evnoto.billing.ui.components.SkeletonBox
import com.evnoto.billing.ui.components.SkeletonList
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.components.TextActionButton
import com.evnoto.billing.ui.components.formatRupees
import com.evnoto.billing.ui.theme.BrandColors
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import kotlinx.coroutines.CoroutineScope

// The guest (signed-out) screens that the tab and step content call: the landing page
// ([PlanList]), the area and package picker ([AreaPicker]), the connection request form
// ([ConnectionRequestForm]), its confirmation ([RequestReceivedScreen]) and the request tracker
// ([RequestsScreen]), with the small pieces they share.

// ---------------------------------------------------------------------------------------------
// Step and tab state

/** Opens the request form for the chosen area and (optional) package. */
internal typealias OpenRequestFormAction = SelectAreaPlanAction

/** Back to the first Apply step, showing the Home tab. */
internal class ResetToHomeAction(
    private val step: MutableState<ScreenState>,
    private val tab: MutableState<SetupTab>,
) : () -> Unit {
    /**
     * Sets the step before the tab. Both are snapshot states, so readers of either recompose onto
     * the first Apply step on Home.
     */
    override fun invoke() {
        step.value = PackagesState.INSTANCE
        tab.value = SetupTab.Home
    }
}

// ---------------------------------------------------------------------------------------------
// Landing page

/**
 * The Home tab: promo carousel, service tiles, the open request, popular packages (popular first,
 * then by price), coverage areas, "why us" and the apply banner. [onToggle] opens Apply for an
 * area id (null: no preset), [onAreaSelected] opens the form for a package, [onTabRequested] opens
 * Track.
 */
@Composable
fun PlanList(
    vm: AppViewModel,
    onToggle: (String?) -> Unit,
    onAreaSelected: (CatalogueArea, PublicPlan) -> Unit,
    onSpeedTest: () -> Unit,
    onTabRequested: () -> Unit,
    onCustomerLogin: () -> Unit,
) {
    val areas = vm.catalogue
    // Flattens every area's packages into (area, package) pairs, so a package offered in two areas
    // appears twice. The result is remembered on the catalogue list, so the sort reruns only when
    // vm.catalogue changes by equality.
    val featured = remember(areas) {
        areas.flatMap { area -> area.plans.orEmpty().map { plan -> area to plan } }
            .sortedWith(PriceTieBreakComparator(PopularFirstComparator()))
    }
    // Recomputed on every composition; only requests whose isOpen is true reach the status panel.
    val open = vm.trackedRequests.filter { it.isOpen }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        item {
            // The carousel gets packages without their areas, so its apply slides open Apply with
            // no preset area.
            PlanCarousel(featured.map { it.second }, { onToggle(null) }, onSpeedTest, Modifier.padding(horizontal = 16.dp))
        }
        // The service tiles get the same Apply, speed test, Track and login callbacks as the
        // landing page itself.
        item { ServicesListContent(onToggle, onSpeedTest, onTabRequested, onCustomerLogin) }
        if (open.isNotEmpty()) {
            item {
                SurfaceCard(Modifier.padding(horizontal = 16.dp)) {
                    // A request without a reference is paired with an empty string.
                    RequestStatusPanel(open.map { (it.referenceNumber ?: "") to it }, onTabRequested)
                }
            }
        }
        // Adds its own list items rather than a single item, which is why it is called directly in
        // the list scope.
        featuredPackagesItem(vm, featured, onToggle, onAreaSelected)
        // The coverage areas section is left out entirely when the catalogue is empty.
        if (areas.isNotEmpty()) {
            item { AreaListItem(areas, onToggle) }
        }
        item { LandingInfo() }
        // The closing banner also opens Apply with no preset area.
        item { SwitchBanner(Modifier.padding(horizontal = 16.dp)) { onToggle(null) } }
    }
}

/** Promo slides that advance by themselves every 4.5 s; each slide's button runs its action. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlanCarousel(plans: List<PublicPlan>, onApply: () -> Unit, onSpeedTest: () -> Unit, modifier: Modifier = Modifier) {
    // Null when there are no packages; listOfNotNull then drops the price slide, leaving two
    // slides.
    val cheapest = plans.minByOrNull { it.price }
    // Rebuilt when the cheapest package or either callback changes. A new list also restarts the
    // auto-advance effect, which is keyed on slides.
    val slides = remember(cheapest, onApply, onSpeedTest) {
        listOfNotNull(
            Promo(
                "HOME FIBRE", "Fast, unlimited internet at home",
                "Pick a package for your area and we\u2019ll call you to book the installation.",
                "Apply now", listOf(BrandColors.primaryDark, BrandColors.primary), onApply,
            ),
            cheapest?.let {
                Promo(
                    "PACKAGES", "From ${formatRupees(it.price)} a month",
                    listOfNotNull(it.name, it.speedMbps?.let { mbps -> "$mbps Mbps" }).joinToString(" \u00b7 "),
                    "See packages", listOf(BrandColors.primary, BrandColors.accentLight), onApply,
                )
            },
            Promo(
                "SPEED TEST", "How fast is your line?",
                "Check your ping, download and upload in a few seconds.",
                "Run a test", listOf(BrandColors.primaryDark, BrandColors.accentLight), onSpeedTest,
            ),
        )
    }
    val pager = rememberPagerState { slides.size }
    // Keyed on pager and slides, so the running loop is cancelled and restarted when either
    // changes.
    LaunchedEffect(pager, slides) { autoAdvanceSlides(pager, slides) }
    Column(modifier) {
        HorizontalPager(pager, pageSpacing = 12.dp, pageContent = SlidePageContent(slides))
        Spacer(Modifier.height(8.dp))
        Row(Modifier.align(Alignment.CenterHorizontally), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            repeat(slides.size) { index ->
                val selected = index == pager.currentPage
                Spacer(
                    Modifier
                        .size(if (selected) 18.dp else 6.dp, 6.dp)
                        .clip(CircleShape)
                        .background(if (selected) BrandColors.primary else BrandColors.primary.copy(alpha = 0.25f)),
                )
            }
        }
    }
}

/** Runs a promo's action when the slide is tapped. */
fun Modifier.slideAction(action: () -> Any?): Modifier = clickable { action() }

/** A service tile: icon, title and subtitle, the whole tile clickable. */
@Composable
fun SettingsItem(icon: ImageVector, title: String, subtitle: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 1.dp,
        shadowElevation = 1.dp,
    ) {
        Column(Modifier.padding(14.dp)) {
            // The 8 dp padding inside the 36 dp circle leaves a 20 dp glyph. The icon has no
            // content description.
            Icon(
                icon, null,
                Modifier.size(36.dp).clip(CircleShape).background(BrandColors.primary.copy(alpha = 0.10f)).padding(8.dp),
                tint = BrandColors.primary,
            )
            Spacer(Modifier.height(10.dp))
            // Title and subtitle take their text colours from OceanThemeAccessor rather than the
            // Material colour scheme.
            Text(title, color = OceanThemeAccessor.colors.textPrimary, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, color = OceanThemeAccessor.colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** One popular package in the landing page's row: the plan card with its area above. */
@Composable
fun PackageCard(area: CatalogueArea, plan: PublicPlan, onClick: () -> Unit) {
    // Zero content padding lets the plan content reach the card edges; the area label adds its own
    // 18 dp sides.
    SurfaceCard(Modifier.width(260.dp), PaddingValues(0.dp)) {
        Text(
            area.displayName(),
            Modifier.padding(start = 18.dp, end = 18.dp, top = 14.dp),
            color = OceanThemeAccessor.colors.textSecondary,
            style = MaterialTheme.typography.labelMedium,
        )
        // PlanCardContent returns composable content that is invoked immediately. The isPopular ==
        // true check turns a null flag into false.
        PlanCardContent(plan, false, "Choose", onClick, plan.isPopular == true)()
    }
}

/** A plan card in a list of one area's packages. */
@Composable
fun PlanCard(plan: PublicPlan, onChoose: () -> Unit, modifier: Modifier = Modifier) {
    // Side padding is appended after the caller's modifier, so it sits inside any size the caller
    // set.
    SurfaceCard(modifier.padding(horizontal = 16.dp), PaddingValues(0.dp)) {
        PlanCardContent(plan, false, "Choose this package", onChoose, plan.isPopular == true)()
    }
}

/** Loading placeholder of a package card. */
@Composable
fun PackageCardPlaceholder(height: Int, width: Dp, corner: Dp) {
    // The height arrives as a plain Int and is read as dp.
    SkeletonBox(height.dp, Modifier.width(width), corner)
}

/** The coverage areas: each row opens Apply for that area. */
@Composable
fun AreaListItem(areas: List<CatalogueArea>, onApply: (String?) -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        SectionTitle("Coverage areas")
        Spacer(Modifier.height(6.dp))
        SurfaceCard(contentPadding = PaddingValues(vertical = 4.dp)) {
            areas.forEach { area ->
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = ApplyAreaAction(onApply, area)).padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(area.displayName(), color = OceanThemeAccessor.colors.textPrimary, style = MaterialTheme.typography.titleSmall)
                        val count = area.plans.orEmpty().size
                        Text(
                            area.description?.takeIf { it.isNotBlank() } ?: "$count package${if (count == 1) "" else "s"}",
                            color = OceanThemeAccessor.colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // "Check" is only a label; the tap is handled by the whole row.
                    Text("Check", color = BrandColors.primary, style = MaterialTheme.typography.labelLarge)
                }
            }
        }
    }
}

/** The "why us" card. */
@Composable
fun LandingInfo() {
    // Has no keys, so the three points are built once while this card stays in composition.
    val points = remember {
        listOf(
            Triple(Icons.Outlined.Bolt, "Fibre to your door", "Steady speeds day and night, with no data caps."),
            Triple(Icons.Outlined.SupportAgent, "Local support", "A team in your area that answers calls and visits when needed."),
            Triple(Icons.Outlined.Payments, "Simple bills", "One monthly price, paid by bank, wallet or at the office."),
        )
    }
    // The points content is a function of the card's scope and is invoked with it.
    SurfaceCard(Modifier.padding(horizontal = 16.dp)) { WhyChooseUsPointsContent(points)(this) }
}

/** The apply banner at the end of the landing page. */
@Composable
fun SwitchBanner(modifier: Modifier, onApply: () -> Unit) {
    // Clip comes before background so the gradient follows the 20 dp corners. Padding comes after,
    // so the gradient also fills behind the content's inset.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Brush.linearGradient(listOf(BrandColors.primaryDark, BrandColors.primary)))
            .padding(20.dp),
    ) {
        Text("Ready to switch?", color = Color.White, style = MaterialTheme.typography.titleLarge)
        Text(
            "Apply in two minutes \u2014 we\u2019ll call you to book the installation.",
            color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(14.dp))
        ActionButton("Apply for a connection", onApply)
    }
}

// ---------------------------------------------------------------------------------------------
// Area and package picker

/** An area's display name. */
fun CatalogueArea.displayName(): String = name.orEmpty()

/** A package chip label: name and speed. */
@Composable
fun PlanSubtitleContent(plan: PublicPlan) {
    // With neither a name nor a speed, the label is an empty string.
    Text(listOfNotNull(plan.name, plan.speedMbps?.let { "$it Mbps" }).joinToString(" \u00b7 "))
}

/**
 * The first Apply step: choose an area (starting with [preferredAreaId]) and one of its packages,
 * or ask for a recommendation; [onDone] gets the area and the package (null: recommend one).
 */
@Composable
fun AreaPicker(vm: AppViewModel, preferredAreaId: String?, onDone: (CatalogueArea, PublicPlan?) -> Unit) {
    val areas = vm.catalogue
    // The selection is remembered per preferredAreaId, so a new preferred id replaces whatever the
    // user had picked.
    val areaId = remember(preferredAreaId) { mutableStateOf(preferredAreaId) }
    // An unknown or null id falls back to the first area; only an empty catalogue leaves area
    // null.
    val area = areas.firstOrNull { it.id == areaId.value } ?: areas.firstOrNull()
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { CheckAreaItem(this) }
        when {
            // The loading, error and empty states apply only while no areas are held, so a reload,
            // or a failed reload, keeps showing the previous areas.
            vm.catalogueLoading && areas.isEmpty() -> item { SkeletonList(3) }
            vm.catalogueError != null && areas.isEmpty() -> item {
                // Retry here and in ErrorBannerAction both call vm.loadCatalogue().
                StatusLabel(vm.catalogueError.orEmpty(), StatusTone.Bad) {
                    TextButton(onClick = { vm.loadCatalogue() }) { Text("Retry") }
                }
            }
            areas.isEmpty() -> item { Caption("Packages are being set up. Please check back shortly.") }
            else -> {
                // The area items receive the areaId holder, and area is re-resolved from it on
                // each composition.
                catalogueAreaItems(areas, areaId, area)
                if (area != null) {
                    area.description?.takeIf { it.isNotBlank() }?.let { description ->
                        item { AreaDescriptionItem(description) }
                    }
                    val plans = area.plans.orEmpty()
                    // One PlanListItem is built per composition and invoked for every index with
                    // the item scope.
                    val row = PlanListItem(plans, onDone, area)
                    items(plans.size) { index -> row(this, index) }
                    // The recommend option closes the list, after the area's packages.
                    item {
                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Caption("Not sure? Ask us to recommend a package")
                            // A null package tells onDone to treat this as a recommendation
                            // request.
                            TextButton(onClick = { onDone(area, null) }) { Text("Recommend one") }
                        }
                    }
                }
            }
        }
    }
}

// ---------------------------------------------------------------------------------------------
// Connection request

/** Input kept as digits: "03001234567" or "923001234567". */
internal fun isPakistaniMobile(phone: String): Boolean {
    // Formatting is stripped first. "0300-1234567" becomes 11 digits starting with 03 and passes,
    // and "+92 300 1234567" becomes 12 digits starting with 923 and passes, while "3001234567"
    // fails.
    val digits = phone.filter { it.isDigit() }
    return Regex("^(03\\d{9}|923\\d{9})$").matches(digits)
}

/** The CNIC digits, at most 13. */
fun normalizeCnic(text: String): String = text.filter { it.isDigit() }.take(13)

/** The preferred installation times offered as chips. */
private val PreferredTimes = listOf("Morning", "Afternoon", "Evening")

/**
 * The new-connection form for an area ([preselectAreaId]) and an optional package
 * ([preselectPlanId]); a request that went through is handed to [onDone].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ConnectionRequestForm(
    vm: AppViewModel,
    preselectAreaId: CatalogueArea?,
    preselectPlanId: PublicPlan?,
    onDone: (RequestInfo) -> Unit,
) {
    // These have no remember keys, so they start from the preselected area and package once, and
    // later argument changes do not reset them.
    val areaId = remember { mutableStateOf(preselectAreaId?.id) }
    val planId = remember { mutableStateOf(preselectPlanId?.id) }
    val name = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val address = remember { mutableStateOf("") }
    val landmark = remember { mutableStateOf("") }
    val cnic = remember { mutableStateOf("") }
    val time = remember { mutableStateOf("") }
    val notes = remember { mutableStateOf("") }
    // SubmitRequestAction receives the error and sending holders themselves.
    val error = remember { mutableStateOf<String?>(null) }
    val sending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Looks the chosen id up in the live catalogue. If the id is not found, for example while the
    // catalogue is empty, it falls back to the preselected area object.
    val area = vm.catalogue.firstOrNull { it.id == areaId.value } ?: preselectAreaId
    // Only a package of the resolved area counts. After switching areas, planId keeps its old
    // value but plan becomes null.
    val plan = area?.plans.orEmpty().firstOrNull { it.id == planId.value }
    val phoneOk = isPakistaniMobile(phone.value)
    // Digits are counted after stripping, so "37405-1234567-1" passes. Since normalizeCnic keeps
    // at most 13 digits, any input with 13 or more digits passes too.
    val cnicOk = normalizeCnic(cnic.value).length == 13
    // Sending needs an area, a name, a valid mobile number, a 13-digit CNIC and an address;
    // package, landmark, time and notes are optional.
    val ready = area != null && name.value.isNotBlank() && phoneOk && cnicOk && address.value.isNotBlank()

    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Text("Your details", color = OceanThemeAccessor.colors.textPrimary, style = MaterialTheme.typography.headlineSmall)
            Caption("We\u2019ll call you to confirm and book the installation.")
        }
        // The area choices are shown only when the catalogue has areas.
        if (vm.catalogue.isNotEmpty()) catalogueAreaItems(vm.catalogue, areaId, area)
        if (area != null) {
            item {
                SurfaceCard {
                    AreaPlansPanel(area, plan, planId)
                }
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each field writes its own holder through a dedicated change handler, and
                // readiness is recomputed from those holders on the next composition.
                OutlinedTextField(
                    name.value, NameChangeHandler(name), Modifier.fillMaxWidth(),
                    label = { Text("Full name") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                )
                OutlinedTextField(
                    phone.value, PhoneChangeHandler(phone), Modifier.fillMaxWidth(),
                    label = { Text("Mobile number") }, placeholder = { Text("0300 1234567") }, singleLine = true,
                    isError = phone.value.isNotBlank() && !phoneOk,
                    supportingText = { PhoneHintText(phone, phoneOk)() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                OutlinedTextField(
                    cnic.value, CnicChangeHandler(cnic), Modifier.fillMaxWidth(),
                    label = { Text("CNIC") }, placeholder = { Text("37405-1234567-1") }, singleLine = true,
                    isError = cnic.value.isNotEmpty() && !cnicOk,
                    supportingText = { CnicHintContent(cnic, cnicOk)() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                OutlinedTextField(
                    address.value, AddressChangeHandler(address), Modifier.fillMaxWidth(),
                    label = { Text("Installation address") }, placeholder = { Text("House, street, block") },
                )
                OutlinedTextField(
                    landmark.value, LandmarkChangeHandler(landmark), Modifier.fillMaxWidth(),
                    label = { Text("Nearby landmark (optional)") }, singleLine = true,
                )
                Text("Preferred time (optional)", color = OceanThemeAccessor.colors.textSecondary, style = MaterialTheme.typography.labelMedium)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    PreferredTimes.forEach { t ->
                        FilterChip(selected = time.value == t, onClick = ToggleTimeAction(time, t), label = { Text(t) })
                    }
                }
                OutlinedTextField(
                    notes.value, NotesInputHandler(notes), Modifier.fillMaxWidth(),
                    label = { Text("Anything else? (optional)") }, minLines = 2,
                )
            }
        }
        item {
            error.value?.let { message ->
                StatusLabel(message, StatusTone.Bad, Modifier.padding(bottom = 8.dp))
            }
            ActionButton(
                "Send request",
                {
                    // The click lambda re-checks area because it is captured as nullable. A fresh
                    // SubmitRequestAction is built and run on every tap, with all of the form's
                    // holders.
                    if (area != null) {
                        SubmitRequestAction(scope, sending, error, vm, area, onDone, planId, name, phone, address, landmark, cnic, time, notes)()
                    }
                },
                Modifier.fillMaxWidth(),
                enabled = ready && !sending.value,
                loading = sending.value,
            )
            // The hint shows whenever any required field is missing or invalid.
            if (!ready) {
                Caption(
                    "Fill in your name, mobile number, CNIC and address to send the request.",
                    Modifier.padding(top = 6.dp),
                )
            }
        }
    }
}

/** The confirmation after a request was sent: its reference, then track it or go back home. */
@Composable
fun RequestReceivedScreen(req: RequestInfo, onTrack: () -> Unit, onHome: () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        Icon(
            Icons.Outlined.CheckCircle, null,
            Modifier.size(64.dp),
            tint = BrandColors.primary,
        )
        Spacer(Modifier.height(12.dp))
        Text("Request received", color = OceanThemeAccessor.colors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        Text(
            "Thank you! We\u2019ll call you shortly to confirm and book the installation.",
            Modifier.padding(top = 4.dp, bottom = 16.dp),
            color = OceanThemeAccessor.colors.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
        SurfaceCard {
            // The reference content is built from req and invoked with the card's scope.
            RequestReferenceContent(req)(this)
        }
        Spacer(Modifier.height(20.dp))
        // See progress and Back to packages leave through the caller's callbacks; this screen
        // holds no state of its own.
        ActionButton("See progress", onTrack, Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        TextActionButton("Back to packages", onHome, Modifier.fillMaxWidth())
    }
}

// ---------------------------------------------------------------------------------------------
// Request tracking

/** A request status pill. */
@Composable
fun StatusChip(status: String?) = StatusBadge(status.orEmpty())

/** The steps of a request, as (status, label), in order. */
fun getSteps(): List<Pair<String, String>> = listOf(
    "NEW" to "Request received",
    "CONTACTED" to "We called you",
    "SCHEDULED" to "Installation scheduled",
    "COMPLETED" to "Connected",
)

/** The Track tab: the lookup form, then every saved request with its progress. */
@Composable
fun RequestsScreen(vm: AppViewModel) {
    val requests = vm.trackedRequests
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            TrackRequestTitle()
            Caption("Enter the reference you got and the mobile number you used.")
        }
        // The lookup form sits above the saved requests and keeps its own state.
        item { TrackStatusPanel(vm) }
        // The "Your requests" header and the cards appear only when there are tracked requests.
        if (requests.isNotEmpty()) {
            item { SectionTitle("Your requests") }
            trackedRequestItems(requests)
        }
    }
}

/** One card per tracked request. */
internal fun LazyListScope.trackedRequestItems(requests: List<RequestInfo>) {
    // Keys let cards keep their item state when the list changes. A request with no reference is
    // keyed by its hashCode instead.
    items(requests, key = { it.referenceNumber ?: it.hashCode() }) { request ->
        SurfaceCard { RequestDetailPanel(request)(this) }
    }
}

/** The lookup form: reference (upper-cased while typing) and mobile number. */
@Composable
fun TrackStatusPanel(vm: AppViewModel) {
    // The state lives here and is lost when the panel leaves composition; the overload below only
    // reads and writes it.
    val reference = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Resolves to the overload that takes the holders, not to this function.
    SurfaceCard { TrackStatusPanel(reference, phone, error, busy, vm, scope) }
}

/** [TrackStatusPanel]'s fields and button, on the caller's state holders. */
@Composable
fun TrackStatusPanel(
    reference: MutableState<String>,
    phone: MutableState<String>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
    vm: AppViewModel,
    scope: CoroutineScope,
) {
    Column {
        OutlinedTextField(
            reference.value, ReferenceUppercase(reference), Modifier.fillMaxWidth(),
            label = { ReferenceLabel() }, singleLine = true,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        )
        Spacer(Modifier.height(8.dp))
        // Reuses the form's PhoneChangeHandler on this panel's phone holder.
        OutlinedTextField(
            phone.value, PhoneChangeHandler(phone), Modifier.fillMaxWidth(),
            label = { MobileNumberUsedText() }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        )
        error.value?.let { message ->
            StatusLabel(message, StatusTone.Bad, Modifier.padding(top = 10.dp))
        }
        Spacer(Modifier.height(12.dp))
        ActionButton(
            "Track",
            remember(vm, scope) { SubmitClickHandler(busy, error, reference, phone, vm, scope) },
            Modifier.fillMaxWidth(),
            loading = busy.value,
        )
    }
}

// ---------------------------------------------------------------------------------------------
// Names other pieces of this package call

/** A request as a card: reference, type, package, status and progress. */
@Composable
fun RequestSummary(info: RequestInfo) {
    // The same card as each tracked request in trackedRequestItems.
    SurfaceCard { RequestDetailPanel(info)(this) }
}

/** The Retry action of the catalogue error banner. */
@Composable
fun ErrorBannerAction(vm: AppViewModel) {
    // The same reload as the Retry in AreaPicker's error state.
    TextButton(onClick = { vm.loadCatalogue() }) { Text("Retry") }
}

/** The icon of the "packages coming soon" notice. */
fun comingSoonIcon(): ImageVector = Icons.Outlined.HourglassTop

/** [PackageCard] in the (area, plan, modifier, onClick) form. */
@Composable
fun PlanCard(area: CatalogueArea, plan: PublicPlan, modifier: Modifier, onClick: () -> Unit) {
    // PackageCard takes no modifier, so the caller's modifier goes on a wrapping Column, and the
    // card keeps its fixed 260 dp width.
    Column(modifier) { PackageCard(area, plan, onClick) }
}
