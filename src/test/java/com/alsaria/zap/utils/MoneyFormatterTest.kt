/*
 * Checks currency formatting of BigDecimal amounts: prefix, sign placement, precision and the
 * thousands separator.
 */
package com.alsaria.zap.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

class MoneyFormatterTest {

    @Test
    fun amountsTakeThePrefixTheSignAndThePrecision() {
        val rm = PrefixFormat.WithoutSpace
        assertEquals("RM1,234.50", BigDecimal("1234.5").formatCurrencyDecimal(rm, locale = Locale.US))
        // A negative amount puts the minus and a space before the prefix, and keeps two decimals.
        assertEquals("- RM5.00", BigDecimal("-5").formatCurrencyDecimal(rm, locale = Locale.US))
        // With IntegerOrTwoDecimals, a whole zero prints with no decimals.
        assertEquals("RM0", BigDecimal.ZERO.formatCurrencyDecimal(rm, CurrencyPrecision.IntegerOrTwoDecimals, locale = Locale.US))
        // No prefix is passed and grouping is off, yet the two-decimal padding still applies.
        assertEquals("1234.50", BigDecimal("1234.5").formatCurrencyDecimal(showThousandSeparator = false))
    }
}
