/*
 * Gson-mapped fuelling outage notice made up of error text, label text and a button.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class FuellingOutageSetting(
    @field:SerializedName("error_text")
    val errorText: MultilingualText? = null,
    @field:SerializedName("label_text")
    val labelText: MultilingualText? = null,
    @field:SerializedName("cta_button")
    val ctaButton: FuellingOutageCtaButton? = null,
) {
    fun isEnabled(): Boolean {
        // True only when all three parts are present, even if the button's own isEnable flag is
        // false.
        return errorText != null &&
            labelText != null &&
            ctaButton != null
    }
}
