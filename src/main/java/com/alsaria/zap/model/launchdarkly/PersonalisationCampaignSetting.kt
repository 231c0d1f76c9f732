/*
 * Gson model for a personalisation campaign setting; isEnabled folds the nullable flag and key
 * into one check.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class PersonalisationCampaignSetting(
  @SerializedName("enable") val enable: Boolean? = false,
  @SerializedName("campaignKey") val campaignKey: String? = null,
  @SerializedName("title") val title: HashMap<String, String>? = null,
  @SerializedName("rateLimitInSecond") val rateLimitInSecond: Int = 0,
) {

  /**
   * Null enable or a missing key both yield false.
   */
  val isEnabled: Boolean
    get() = enable == true && campaignKey != null
}
