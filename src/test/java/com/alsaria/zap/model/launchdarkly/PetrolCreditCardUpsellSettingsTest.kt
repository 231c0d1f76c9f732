/*
 * Parses upsell settings from JSON with Gson and checks that an icon whose type is "lottie" makes
 * isLottie true.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test

class PetrolCreditCardUpsellSettingsTest {
    @Test
    fun aLottieIconParsedFromJsonIsLottie() {
        val settings = Gson().fromJson(
            """{"enabled":true,"icon":{"type":"lottie","url":"https://example.com/a.json"}}""",
            PetrolCreditCardUpsellSettings::class.java
        )

        assertTrue(settings.isLottie)
    }
}
