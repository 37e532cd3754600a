package com.evnoto.billing.staff;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** Input for a new customer's connection: area, plan and monthly amount. */
public final class ConnectionDraft {
    private final String areaId;
    private final String planId;
    private final String amount;

    public ConnectionDraft() {
        // The mask 7 is 1|2|4, so area, plan and amount all start as "".
        this(null, 7);
    }

    public ConnectionDraft(String areaId, String planId, String amount) {
        Intrinsics.checkNotNullParameter(areaId, "areaId");
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.areaId = areaId;
        this.planId = planId;
        this.amount = amount;
    }

    // Bits of defaults: 1 blank area, 2 blank plan, 4 blank amount.
    public ConnectionDraft(String areaId, int defaults) {
        // Only the area can take a caller value; with bit 2 or 4 clear, plan or amount is null.
        this((defaults & 1) != 0 ? "" : areaId, (defaults & 2) != 0 ? "" : null, (defaults & 4) == 0 ? null : "");
    }

    public final Map<String, Object> toMap() {
        // Four entries in a fixed order; connectionDate is always null.
        kotlin.Pair[] entries = new kotlin.Pair[4];
        String str = areaId;
        // Area and plan go out as null when isBlank holds for them, otherwise as stored.
        entries[0] = new kotlin.Pair<>("areaId", kotlin.text.StringsKt.isBlank(str) ^ true ? str : null);
        String str2 = planId;
        entries[1] = new kotlin.Pair<>("planId", kotlin.text.StringsKt.isBlank(str2) ^ true ? str2 : null);
        // A typed amount is only sent when no plan is chosen.
        entries[2] = new kotlin.Pair<>("monthlyBillAmount", kotlin.text.StringsKt.isBlank(planId) ? kotlin.text.StringsKt.toDoubleOrNull(amount) : null);
        entries[3] = new kotlin.Pair<>("connectionDate", null);
        return kotlin.collections.MapsKt.mapOf(entries);
    }

    public final String getAreaId() {
        return areaId;
    }

    public final String getPlanId() {
        return planId;
    }

    public final String getAmount() {
        return amount;
    }

    public final boolean isValid() {
        if (kotlin.text.StringsKt.isBlank(areaId)) {
            return false;
        }
        // This mirrors toMap: the amount is checked only when isBlank holds for planId, the same
        // case in which toMap sends it.
        return !kotlin.text.StringsKt.isBlank(planId) || kotlin.text.StringsKt.toDoubleOrNull(amount) != null;
    }

    /** Copies the draft; each bit of mask keeps the draft's field (1 area, 2 plan, 4 amount). */
    public static ConnectionDraft copy(ConnectionDraft draft, String planId, String amount, int mask) {
        String areaId;
        // Example: mask 5 keeps the draft's area and amount and takes the planId argument.
        if ((mask & 1) != 0) {
            areaId = draft.areaId;
        } else {
            areaId = null;
        }
        if ((mask & 2) != 0) {
            planId = draft.planId;
        }
        if ((mask & 4) != 0) {
            amount = draft.amount;
        }
        Intrinsics.checkNotNullParameter(areaId, "areaId");
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(amount, "amount");
        return new ConnectionDraft(areaId, planId, amount);
    }

    @Override
    public final String toString() {
        String str = areaId;
        String str2 = planId;
        String str3 = amount;
        StringBuilder sbG = com.evnoto.billing.Strings.builder("ConnDraft(areaId=", str, ", planId=", str2, ", amount=");
        return com.evnoto.billing.Strings.appendAndGet(sbG, str3, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionDraft)) {
            return false;
        }
        ConnectionDraft connectionDraft = (ConnectionDraft) obj;
        if (!Intrinsics.areEqual(areaId, connectionDraft.areaId)) return false;
        if (!Intrinsics.areEqual(planId, connectionDraft.planId)) return false;
        if (!Intrinsics.areEqual(amount, connectionDraft.amount)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in equals order with factor 31: ((area*31)+plan)*31+amount.
        int iHashCode = areaId.hashCode();
        return amount.hashCode() + ((planId.hashCode() + (iHashCode * 31)) * 31);
    }
}
