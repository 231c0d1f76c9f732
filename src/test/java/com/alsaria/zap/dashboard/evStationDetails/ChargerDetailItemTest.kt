/*
 * Checks how toChargerDetailItem turns a connector's aggregated status into a detail row. Each of
 * five statuses picks a label string and colour, while price, counts, icon and vendor are copied
 * unchanged.
 */
package com.alsaria.zap.dashboard.evStationDetails

import com.alsaria.zap.R
import my.setel.client.model.ev_charging.ChargingPointStatus
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.ev_charging.ConnectorAggregatedStatus
import my.setel.client.model.stations.EvVendorTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Test

class ChargerDetailItemTest {

    @Test
    fun eachAvailabilityShowsItsLabelAndColourWithThePriceAndCountsCarriedOver() {
        val rows = listOf(
            ChargingPointStatus.AVAILABLE,
            ChargingPointStatus.OCCUPIED,
            ChargingPointStatus.MAINTENANCE,
            ChargingPointStatus.IMPORTED,
            ChargingPointStatus.UNAVAILABLE,
        ).map {
            // The same connector is built five times, differing only in status. The second
            // assertion shows that 2 lands in count and 4 in total.
            ConnectorAggregatedStatus(ChargingPointType.CCS, 2, 4, it, "RM 1.20/kWh", 60f, null, null)
                .toChargerDetailItem(EvVendorTypeEnum.JOMCHARGE)
        }

        // Expected label and colour for each status, in input order. IMPORTED and UNAVAILABLE both
        // get null_variable as their label but differ in colour: red for IMPORTED, gray for
        // UNAVAILABLE.
        assertEquals(
            listOf(
                R.string.charger_station_details_available to R.color.color_text_gray_green,
                R.string.charger_station_details_occupied to R.color.color_button_amber,
                R.string.charger_station_details_maintenance to R.color.color_red_01,
                R.string.null_variable to R.color.color_red_01,
                R.string.null_variable to R.color.color_text_gray,
            ),
            rows.map { it.statusRes to it.colorRes },
        )
        // Checked on the AVAILABLE row only. A CCS connector maps to ic_ccs, and the price string
        // and vendor come through as given.
        assertEquals(
            listOf<Any?>("RM 1.20/kWh", 2, 4, R.drawable.ic_ccs, EvVendorTypeEnum.JOMCHARGE),
            rows.first().let { listOf(it.displayPrice, it.count, it.total, it.iconRes, it.vendorType) },
        )
    }
}
