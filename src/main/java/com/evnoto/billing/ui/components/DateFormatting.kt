/*
 * Turns backend date strings into display text with English month names.
 */
package com.evnoto.billing.ui.components

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

private val DayMonthYear = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)

/** A backend date or timestamp ("2026-03-12" or ISO-8601) as "12 Mar 2026"; "—" when missing, as sent when unreadable. */
fun formatDate(value: String?): String {
    if (value.isNullOrBlank()) return "—"
    // An offset timestamp parses first. A timestamp without an offset fails that parse and is read
    // by its first ten characters as a plain date.
    return runCatching { OffsetDateTime.parse(value).toLocalDate().format(DayMonthYear) }
        .recoverCatching { LocalDate.parse(value.take(10)).format(DayMonthYear) }
        .getOrDefault(value)
}
