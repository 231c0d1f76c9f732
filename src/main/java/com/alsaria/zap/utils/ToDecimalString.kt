package com.alsaria.zap.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Plain string of the value rounded half up to [scale] decimals, for example 1.25 at scale 1
 * gives "1.3" and 2 at scale 2 gives "2.00".
 */
fun BigDecimal.toDecimalString(scale: Int = 2): String =
    setScale(scale, RoundingMode.HALF_UP).toPlainString()

/**
 * Like [toDecimalString], with trailing zeros dropped: 2.50 at scale 2 gives "2.5", 3.0 gives "3".
 */
fun BigDecimal.toDecimalStringTrimmed(scale: Int = 2): String =
    setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
