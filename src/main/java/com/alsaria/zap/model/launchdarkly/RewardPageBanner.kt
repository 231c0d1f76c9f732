/*
 * Gson-mapped rewards page banner content: an image string and three optional multilingual texts,
 * each left null when its JSON key is absent.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class RewardPageBanner(
  @SerializedName("bannerImage") val bannerImage: String? = null,
  @SerializedName("pointsTitleText") val pointsTitleText: MultilingualText? = null,
  @SerializedName("redeemPointsText") val redeemPointsText: MultilingualText? = null,
  @SerializedName("voucherText") val voucherText: MultilingualText? = null
)
