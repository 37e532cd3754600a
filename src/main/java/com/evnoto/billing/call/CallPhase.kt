package com.evnoto.billing.call

/** Phases a call moves through. A default [CallState] starts in Idle. */
enum class CallPhase { Idle, Incoming, Outgoing, Connecting, Connected, Ended }
