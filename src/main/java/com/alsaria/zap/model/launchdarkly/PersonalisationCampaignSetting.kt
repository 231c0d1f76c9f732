package com.alsaria.zap.model.launchdarkly

import serialization.JsonName

/**
 * Both enable and campaignKey must be present for the campaign to count as on; a null enable reads
 * as off.
 */
data class PersonalisationCampaignSetting(
  @JsonName("enable") val enable: Boolean? = false,
  @JsonName("campaignKey") val campaignKey: String? = null,
  @JsonName("title") val title: HashMap<String, String>? = null,
  @JsonName("rateLimitInSecond") val rateLimitInSecond: Int = 0,
) {

  val isEnabled: Boolean
    get() = enable == true && campaignKey != null
}
