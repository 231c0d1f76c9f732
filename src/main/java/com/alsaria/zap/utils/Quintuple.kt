package com.alsaria.zap.utils

/**
 * Holds five values, like Pair and Triple hold two and three; equals, hashCode, copy and
 * destructuring come from the data class.
 */
data class Quintuple<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
)
