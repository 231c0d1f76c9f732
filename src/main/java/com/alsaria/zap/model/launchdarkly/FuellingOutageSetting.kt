package com.alsaria.zap.model.launchdarkly

import u5.c_2

data class FuellingOutageSetting(
    @field:c_2("error_text")
    val errorText: MultilingualText? = null,
    @field:c_2("label_text")
    val labelText: MultilingualText? = null,
    @field:c_2("cta_button")
    val ctaButton: FuellingOutageCtaButton? = null,
) {
    /**
     * All three parts must be present; any missing one disables the outage display.
     */
    fun isEnabled(): Boolean {
        return errorText != null &&
            labelText != null &&
            ctaButton != null
    }
}
