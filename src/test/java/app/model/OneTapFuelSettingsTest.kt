/*
 * Checks how one-tap fuel settings format their value according to the amount type.
 */
package app.model

import my.setel.client.model.accounts.OneTapFuelResponse.FuelAmountType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class OneTapFuelSettingsTest {

    @Test
    fun valueShowsAsMoneyOrLitresByItsType() {
        assertEquals("RM50", OneTapFuelSettings(type = FuelAmountType.AMOUNT, value = BigDecimal("50.00")).formatValue())
        // With no value given the amount shows as RM0.
        assertEquals("RM0", OneTapFuelSettings(type = FuelAmountType.AMOUNT).formatValue())
        // Trailing zeros are stripped: 10.50 litres shows as 10.5 L.
        assertEquals("10.5 L", OneTapFuelSettings(type = FuelAmountType.VOLUME, value = BigDecimal("10.50")).formatValue())
        // Without a type, even a set value formats to an empty string.
        assertEquals("", OneTapFuelSettings(value = BigDecimal.TEN).formatValue())
    }
}
