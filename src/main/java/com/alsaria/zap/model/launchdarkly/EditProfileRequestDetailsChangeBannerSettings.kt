/*
 * Carries Gson-mapped banner content: a multilingual description and button title, plus a redirect
 * link string, each nullable and null by default.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class EditProfileRequestDetailsChangeBannerSettings(
    @SerializedName("description")
    val description: MultilingualText? = null,
    @SerializedName("buttonTitle")
    val buttonTitle: MultilingualText? = null,
    @SerializedName("redirectLink")
    val redirectLink: String? = null,
)
