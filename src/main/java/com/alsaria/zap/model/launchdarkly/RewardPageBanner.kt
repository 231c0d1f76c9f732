package com.alsaria.zap.model.launchdarkly

import serialization.JsonName

/**
 * Every field is optional, so a banner parsed from partial JSON leaves missing texts and image
 * null.
 */
data class RewardPageBanner(
  @JsonName("bannerImage") val bannerImage: String? = null,
  @JsonName("pointsTitleText") val pointsTitleText: MultilingualText? = null,
  @JsonName("redeemPointsText") val redeemPointsText: MultilingualText? = null,
  @JsonName("voucherText") val voucherText: MultilingualText? = null
)
