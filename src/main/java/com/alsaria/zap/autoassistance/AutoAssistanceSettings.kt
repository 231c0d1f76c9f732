/*
 * Holds the auto-assistance feature settings that Gson maps from the JSON keys named in each
 * SerializedName annotation. Every field has a default, so absent flags read as false and absent
 * texts are empty.
 */
package com.alsaria.zap.autoassistance

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class AutoAssistanceSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("is_display_new_label")
    val isDisplayNewLabel: Boolean = false,
    @SerializedName("is_display_beta_label")
    val isDisplayBetaLabel: Boolean = false,
    @SerializedName("icon_name")
    val iconName: MultilingualText = MultilingualText(),
    @SerializedName("miniAppDescription")
    val miniAppDescription: MultilingualText = MultilingualText(),
    @SerializedName("miniAppUrl")
    val miniAppUrl: String = "",
    @SerializedName("showWebPageTitle")
    val showWebPageTitle: Boolean? = null,
    @SerializedName("headerActionUrl")
    val headerActionUrl: String? = null,
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("helpUrl")
    val helpUrl: String? = null,
    @SerializedName("headerType")
    val headerType: String? = null
) {
    /**
     * True only when headerType is exactly "native". The nullable equals call returns false for
     * null, so both a missing header type and "Native" mean there is no native header.
     */
    val hasNativeHeader
        get() = headerType.equals("native")
}
