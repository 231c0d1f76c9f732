package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Both sections are non-null with no defaults and must be present.
 */
data class SetelShareLandingPageCopySettings(
    @c_2("landing_page")
    val landingPage: LandingPageCopySettings,
    @c_2("how_it_works")
    val howItWorks: HowItWorksCopySettings,
)
