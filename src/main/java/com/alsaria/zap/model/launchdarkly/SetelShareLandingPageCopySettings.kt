/*
 * Gson-mapped copy settings that pair landing-page text with how-it-works text, read from the
 * landing_page and how_it_works keys.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class SetelShareLandingPageCopySettings(
    @SerializedName("landing_page")
    val landingPage: LandingPageCopySettings,
    @SerializedName("how_it_works")
    val howItWorks: HowItWorksCopySettings,
)
