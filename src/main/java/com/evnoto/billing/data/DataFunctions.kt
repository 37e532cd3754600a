/*
 * Top-level Kotlin entry points that hand back their Java delegate's result unchanged.
 */
@file:JvmName("DataFunctions")

package com.evnoto.billing.data

// Kotlin callers use these as top-level functions; their bodies are the Java facades
// ModelsKt and OceanApiKt.

fun amount(value: String?): Double = ModelsKt.amount(value)

fun monthLabel(month: Int?, year: Int?): String = ModelsKt.monthLabel(month, year)

fun monthShort(month: Int?): String = ModelsKt.monthShort(month)

fun toUserMessage(error: Throwable): String = OceanApiKt.toUserMessage(error)

/**
 * Renamed on the JVM because this extension and the function above would both compile to
 * toUserMessage(Throwable).
 */
@JvmName("userMessageOf")
fun Throwable.toUserMessage(): String = OceanApiKt.toUserMessage(this)
