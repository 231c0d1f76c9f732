/*
 * Checks the Room converters that store money as whole cents: amounts convert to cents and back,
 * and nulls pass through.
 */
package com.alsaria.zap.db.converter

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Money goes into Room as whole cents and comes back as the same amount. */
class MoneyConvertersTest {
    @Test
    fun moneyCentsConverterStoresCentsAndReadsAmounts() {
        val converter = MoneyCentsConverter()
        // 19.99 becomes 1999 cents.
        assertEquals(1999L, converter.amountToCents(BigDecimal("19.99")))
        // compareTo instead of equals, because BigDecimal.equals also compares scale and the scale
        // of the value read back is not asserted.
        assertEquals(0, BigDecimal("19.99").compareTo(converter.centsToAmount(1999L)))
        assertNull(converter.centsToAmount(null))
        assertNull(converter.amountToCents(null))
    }

    @Test
    fun bigDecimalConverterKeepsTheSameCentsMapping() {
        val converter = BigDecimalConverter()
        assertEquals(250L, converter.amountToCents(BigDecimal("2.50")))
        // 250 cents reads back as an amount equal to 2.5, whatever its scale.
        assertEquals(0, BigDecimal("2.5").compareTo(converter.centsToAmount(250L)))
        assertNull(converter.centsToAmount(null))
    }
}
