package com.evnoto.billing.staff;

/** An action the staff screens can open. */
public interface StaffAction {}
