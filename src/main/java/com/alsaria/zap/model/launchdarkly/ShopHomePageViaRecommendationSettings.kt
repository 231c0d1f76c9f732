package com.alsaria.zap.model.launchdarkly

import serialization.JsonName

data class ShopHomePageViaRecommendationSettings(
  @JsonName("enable") val enable: Boolean? = false,
  @JsonName("campaignKey") val campaignKey: String? = null
) : BaseShopHomePageSettings() {

  /**
   * A null enable or a missing campaignKey keeps this setting off.
   */
  val isEnabled: Boolean
    get() = enable == true && campaignKey != null
}
