package com.evnoto.billing.staff;

/** An action the staff screens can open. */
public interface StaffAction {
    /** No screen open: the tab's own list shows. */
    StaffAction Blank = null;
}
