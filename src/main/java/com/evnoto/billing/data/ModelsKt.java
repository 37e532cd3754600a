/*
 * Formats values for display: parses amount text into a double, with 0.0 as the fallback, and
 * turns a 1-based month number into a full or three-letter English month name.
 */
package com.evnoto.billing.data;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;


public final class ModelsKt {
    private static final List<String> MONTHS_LONG = CollectionsKt.listOf(new String[]{
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"});

    public static final double amount(final String value) {
        // Null or unparseable text such as "12,5" gives 0.0 rather than an error.
        Double it = value != null ? StringsKt.toDoubleOrNull(value) : null;
        return it != null ? it : 0.0;
    }

    public static final String monthLabel(final Integer month, final Integer year) {
        String m;
        Integer index = month;
        // Months are 1-based and null becomes index -1, so monthLabel(13, 2024) gives "Month 2024"
        // and monthLabel(3, null) trims to "March".
        String it = (String) CollectionsKt.getOrNull(MONTHS_LONG, (index != null ? index : 0) - 1);
        m = it;
        m = m != null ? m : "Month";
        return (StringsKt.trim(m + " " + (year != null ? year  : ""))).toString();
    }

    public static final String monthShort(final Integer month) {
        // Null or out-of-range months give a dash instead of three letters.
        String it = (String) CollectionsKt.getOrNull(MONTHS_LONG, (month != null ? month : 0) - 1);
        if (it != null) {
            return StringsKt.take(it, 3);
        } else {
            return "—";
        }
    }
}
