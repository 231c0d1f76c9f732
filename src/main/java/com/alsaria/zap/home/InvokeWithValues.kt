/*
 * Puts the three integers into a Triple in argument order; nothing in the body suspends.
 */
package com.alsaria.zap.home

suspend fun invokeWithValues(
    firstValue: Int,
    secondValue: Int,
    thirdValue: Int
): Triple<Int, Int, Int> = Triple(
    first = firstValue,
    second = secondValue,
    third = thirdValue
)
