/*
 * Checks how a connector from the charging API becomes an item in the connector list. The name and
 * display price carry over, the icon comes from the connector type, and a new item starts
 * unselected.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.R
import java.math.BigDecimal
import my.setel.client.model.ev_charging.ChargingPointFormat
import my.setel.client.model.ev_charging.ChargingPointKind
import my.setel.client.model.ev_charging.ChargingPointStatus
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.ev_charging.ConnectorDto
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectorTypeMapperTest {
    @Test
    fun aConnectorKeepsItsNameAndPriceAndTakesTheIconOfItsType() {
        val connector = ConnectorDto(
            id = "c1",
            vendorConnectorId = "v1",
            type = ChargingPointType.CCS,
            kind = ChargingPointKind.DC,
            minWalletBalance = BigDecimal.TEN,
            format = ChargingPointFormat.SOCKET,
            status = ChargingPointStatus.AVAILABLE,
            name = "CCS2",
            displayPrice = "RM1.30/kWh",
            priceComponents = null,
        )

        // Only name, displayPrice, type and the default selection are asserted; the other fields
        // are set just so the connector can be built.
        val item = connector.toConnectorTypeItem()

        assertEquals("CCS2", item.name)
        assertEquals("RM1.30/kWh", item.displayPrice)
        assertEquals(R.drawable.ic_ccs, item.iconRes)
        assertEquals(false, item.selected)
    }
}
