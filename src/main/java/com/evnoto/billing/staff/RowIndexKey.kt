package com.evnoto.billing.staff

// Maps an index to its group of five.
private val RowIndexKey: (Int) -> Int = { it / 5 }
