/*
 * Converts between Compose Color and the packed Long form that OceanColors stores, and names each
 * slot by the roles screens ask for. The Color-taking OceanColors function packs each argument and
 * passes them to the Java constructor in slot order: ink, muted, line, ok, okTint, warn, warnTint,
 * bad, badTint, heroTop, heroBottom. The role getters unpack a slot on every read. Several names
 * share one slot, so changing that slot changes all of its aliases.
 */
package com.evnoto.billing.ui.theme

import androidx.compose.ui.graphics.Color

/** Builds [OceanColors] from [Color] values, role by role. */
fun OceanColors(
    ink: Color,
    muted: Color,
    line: Color,
    ok: Color,
    okTint: Color,
    warn: Color,
    warnTint: Color,
    bad: Color,
    badTint: Color,
    heroTop: Color,
    heroBottom: Color,
): OceanColors = OceanColors(
    ink.packed, muted.packed, line.packed, ok.packed, okTint.packed, warn.packed,
    warnTint.packed, bad.packed, badTint.packed, heroTop.packed, heroBottom.packed,
)

/**
 * Color.value is a ULong, and toLong keeps the same 64 bits, so color() below returns the
 * identical Color.
 */
private val Color.packed: Long get() = value.toLong()

/**
 * This must use the ULong constructor, because Color(Long) would read the packed bits as an ARGB
 * int and give a different colour.
 */
private fun color(packed: Long): Color = Color(packed.toULong())

// Role names callers use, as colours. ink/muted/line/… themselves are the Java getters (packed Long).

val OceanColors.textPrimary: Color get() = color(ink)
/**
 * All seven names read the ink slot.
 */
val OceanColors.text: Color get() = color(ink)
val OceanColors.title: Color get() = color(ink)
val OceanColors.heading: Color get() = color(ink)
val OceanColors.textHeading: Color get() = color(ink)
val OceanColors.primaryText: Color get() = color(ink)
val OceanColors.body: Color get() = color(ink)

/**
 * All seven names read the muted slot.
 */
val OceanColors.textSecondary: Color get() = color(muted)
val OceanColors.textMuted: Color get() = color(muted)
val OceanColors.mutedText: Color get() = color(muted)
val OceanColors.secondaryText: Color get() = color(muted)
val OceanColors.inkSoft: Color get() = color(muted)
val OceanColors.labelColor: Color get() = color(muted)
val OceanColors.onSurfaceVariant: Color get() = color(muted)

/**
 * Both names read the line slot.
 */
val OceanColors.border: Color get() = color(line)
val OceanColors.outline: Color get() = color(line)

/**
 * success and greenDeep both read the ok slot; the tint slots get no role names here.
 */
val OceanColors.success: Color get() = color(ok)
val OceanColors.greenDeep: Color get() = color(ok)
val OceanColors.caution: Color get() = color(warn)
val OceanColors.danger: Color get() = color(bad)
val OceanColors.error: Color get() = color(bad)

val OceanColors.headerGradientStart: Color get() = color(heroTop)
val OceanColors.headerGradientEnd: Color get() = color(heroBottom)

/**
 * Reads the same slot as danger and error.
 */
val OceanColors.amountDue: Color get() = color(bad)
val OceanColors.topBarContent: Color get() = color(ink)

/** The brand surface that white text sits on (the staff home's takings banner): the hero navy. */
val OceanColors.surface: Color get() = color(heroTop)

/** Card background: white, or the dark scheme's 0xFF0E1A2E. */
val OceanColors.cardColor: Color get() = if (this == DarkOcean) Color(0xFF0E1A2E) else Color.White

/**
 * These three ignore the scheme and return the same BrandColors values for the light and the dark
 * OceanColors.
 */
val OceanColors.primary: Color get() = BrandColors.primary
val OceanColors.accent: Color get() = BrandColors.primary
val OceanColors.secondary: Color get() = BrandColors.primaryDark

/** As a packed Long: label and badge icon colour. */
val OceanColors.warm: Long get() = BrandColors.warm.packed

/** As a packed Long: start of the bottom bar bubble gradient. */
val OceanColors.bubbleStart: Long get() = BrandColors.accentLight.packed

/** As a packed Long: the moving band of the skeleton shimmer. */
fun OceanColors.highlightColor(): Long = line
