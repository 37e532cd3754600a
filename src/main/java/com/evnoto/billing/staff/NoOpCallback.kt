package com.evnoto.billing.staff

/** A one-argument callback that ignores its argument and yields null. */
internal val noOpCallback: (Any?) -> Any? = { null }
