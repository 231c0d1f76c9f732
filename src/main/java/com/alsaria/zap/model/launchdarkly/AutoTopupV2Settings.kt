/*
 * Gson-parsed auto top-up flag with how-it-works and help URLs.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class AutoTopupV2Settings(
    @SerializedName("enable") val enable: Boolean? = false,
    @SerializedName("howItWorksUrl") val howItWorksUrl: String? = null,
    @SerializedName("helpUrl") val helpUrl: String? = null
) {
    /**
     * True only if enable is true and both URLs are non-null and non-empty; a null flag counts as
     * off.
     */
    fun isEnabled(): Boolean {
        return enable == true &&
                !howItWorksUrl.isNullOrEmpty() &&
                !helpUrl.isNullOrEmpty()
    }
}
