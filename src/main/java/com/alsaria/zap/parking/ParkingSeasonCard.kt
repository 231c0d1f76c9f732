package com.alsaria.zap.parking

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Missing keys leave the card disabled, with no text or landing page.
 */
data class ParkingSeasonCard(
    @c_2("enabled")
    val enabled: Boolean = false,
    @c_2("title")
    val title: MultilingualText? = null,
    @c_2("description")
    val description: MultilingualText? = null,
    @c_2("landingPageURL")
    val landingPageURL: String? = null
)
