/*
 * Holds Gson-mapped reward badge section settings: a nullable enable flag plus title, single-badge
 * and multiple-badge unlock texts, each defaulting to null.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class RewardBadgeSection(
    @SerializedName("isEnabled")
    val isEnabled: Boolean? = null,
    @SerializedName("titleText")
    val titleText: MultilingualText? = null,
    @SerializedName("singleBadgeUnlockedText")
    val singleBadgeUnlockedText: MultilingualText? = null,
    @SerializedName("multipleBadgesUnlockedText")
    val multipleBadgesUnlockedText: MultilingualText? = null,
)
