/*
 * Groups a landing page's localized title with copy for its first, second and third sections, all
 * required constructor parameters.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class LandingPageCopySettings(
    @SerializedName("title") val title: MultilingualText,
    @SerializedName("first_section") val firstSection: SectionCopySettings,
    @SerializedName("second_section") val secondSection: SectionCopySettings,
    @SerializedName("third_section") val thirdSection: SectionCopySettings,
)
