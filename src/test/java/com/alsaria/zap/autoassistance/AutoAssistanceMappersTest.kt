/*
 * Checks that mapping a ServiceType to its view state carries the image URL and price across and
 * takes availability from the argument rather than from the service.
 */
package com.alsaria.zap.autoassistance

import autoassistance.ServiceType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class AutoAssistanceMappersTest {
    @Test
    fun theViewStateShowsTheServiceImageAndTheAvailabilityGiven() {
        val service = ServiceType(
            id = "tow",
            name = "Towing",
            description = "Up to 50 km",
            price = BigDecimal("120.00"),
            image = "https://img/tow.png",
        )

        val state = service.toServiceTypeViewState(available = false)

        assertEquals("https://img/tow.png", state.imageUrl)
        assertEquals(BigDecimal("120.00"), state.price)
        assertEquals(false, state.available)
    }
}
