/*
 * Gson model for shop home page recommendation settings, as a BaseShopHomePageSettings subtype.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class ShopHomePageViaRecommendationSettings(
  @SerializedName("enable") val enable: Boolean? = false,
  @SerializedName("campaignKey") val campaignKey: String? = null
) : BaseShopHomePageSettings() {

  /**
   * Requires enable to be exactly true and a non-null campaign key.
   */
  val isEnabled: Boolean
    get() = enable == true && campaignKey != null
}
