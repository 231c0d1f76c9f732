/*
 * Checks how TopupEvent.TopupProcess turns a source, an outcome flag, a top-up input and optional
 * HTTP details into an event name and properties, and which top-up events are enabled.
 */
package com.alsaria.zap.analytics.events

import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.payments.topup.TopupSource
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TopupEventTest {

    @Test
    fun topupProcessFromFuelReportsFailureCustomAmountAndGoesToBraze() {
        // A failed top-up from fuel with a custom amount of 50 paid by Boost.
        val input = TopupInput.Boost(
            TopupPaymentMethod.Boost(),
            TopupPresetAmount.CustomAmount(index = 0, amount = BigDecimal("50")),
            TopupSource.FUEL,
        )
        // The fourth and fifth arguments carry the HTTP code and message of the failure.
        val event = TopupEvent.TopupProcess(TopupSource.FUEL, false, input, "400", "declined")

        assertEquals("topup_process_state", event.name)
        assertEquals("failure", event.properties["status"])
        assertEquals("fuel", event.properties["source"])
        assertEquals("custom", event.properties["amount_type"])
        // A Boost payment method is reported as "card".
        assertEquals("card", event.properties["payment_method"])
        // The amount is written as the plain decimal string, so BigDecimal("50") becomes "50".
        assertEquals("50", event.properties["amount"])
        assertEquals("400", event.properties["http_code"])
        assertTrue(event.isEnabled)
        // The process event is enabled while the main-view event is not.
        assertFalse(TopupEvent.TopupMainView.isEnabled)
    }

    @Test
    fun onboardingTopupByBankHasItsOwnNameAndCountsAsPayment() {
        val input = TopupInput.Bank(
            TopupPaymentMethod.Bank(),
            TopupPresetAmount.PresetAmount(index = 1, amount = BigDecimal("20")),
            UserLocation(latitude = 3.1, longitude = 101.6),
            TopupSource.ONBOARDING,
        )
        val event = TopupEvent.TopupProcess(TopupSource.ONBOARDING, true, input)

        // From onboarding, the event takes its own name and reports its source as "payment", not
        // "onboarding".
        assertEquals("onboarding_cc_top_up", event.name)
        assertEquals("success", event.properties["status"])
        assertEquals("payment", event.properties["source"])
        assertEquals("preset", event.properties["amount_type"])
        assertEquals("bank", event.properties["payment_method"])
    }
}
