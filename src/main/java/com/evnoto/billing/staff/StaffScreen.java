package com.evnoto.billing.staff;

/** A sub-screen the staff console can open over its tabs. */
public interface StaffScreen {
    /** No screen open: the tab's own list shows. */
    StaffScreen Blank = null;
}
