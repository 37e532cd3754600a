package com.evnoto.billing.data;

import f5.i_2;
import f5.k_2;
import f5.l_2;

import java.util.List;

import l4.o_2;

public final class ModelsKt {
    private static final List<String> MONTHS_LONG = w3.c_2.M(new String[]{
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
        // A null value gives 0.0, and so does a null parse result.
        Double it = value != null ? i_2.A1(value) : null;
        return it != null ? it : 0.0;
    }

    public static final String monthLabel(final Integer month, final Integer year) {
        String m;
        Integer index = month;
        // Months are 1-based, so subtract 1 for the list index. A null month becomes index -1.
        String it = (String) o_2.k0((index != null ? index : 0) - 1, MONTHS_LONG);
        m = it;
        // A null lookup result falls back to the word "Month".
        m = m != null ? m : "Month";
        return (k_2.l2(m + " " + (year != null ? year  : ""))).toString();
    }

    public static final String monthShort(final Integer month) {
        String it = (String) o_2.k0((month != null ? month : 0) - 1, MONTHS_LONG);
        if (it != null) {
            return l_2.o2(3, it);
        } else {
            return "—";
        }
    }
}
