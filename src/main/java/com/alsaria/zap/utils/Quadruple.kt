package com.alsaria.zap.utils

/**
 * Holds four values, like Pair and Triple hold two and three; equals, hashCode, copy and
 * destructuring come from the data class.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
