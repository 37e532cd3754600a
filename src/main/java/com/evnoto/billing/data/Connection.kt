package com.evnoto.billing.data

/** One of the customer's connections, under the name the dashboard loader uses. */
typealias Connection = ConnectionInfo
