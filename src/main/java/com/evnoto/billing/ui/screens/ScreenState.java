package com.evnoto.billing.ui.screens;

/** Top-level screen state. */
public interface ScreenState {}
