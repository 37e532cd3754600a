package com.evnoto.billing.staff;

/** An action the staff screens can open. */
public interface StaffScreen {
    /** No screen open: the tab's own list shows. */
    StaffScreen Blank = null;
}
