/*
 * Compares a BigDecimal with a nullable Int or BigDecimal by value through compareTo, so scale is
 * ignored (2.00 equals 2) and a null argument always gives false.
 */
package com.alsaria.zap.utils

import java.math.BigDecimal

internal infix fun BigDecimal.equalsInt(value: Int?): Boolean {
    return compareTo(value?.toBigDecimal() ?: return false) == 0
}

internal infix fun BigDecimal.equalsDecimal(value: BigDecimal?): Boolean {
    if (value == null) return false
    return compareTo(value) == 0
}
