/*
 * Gson model holding the basic and upgraded titles as multilingual text, both null by default.
 */
package app.kyc.benefit

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class KycBenefitTitle(
    @SerializedName("basicTitle") val basicTitle: MultilingualText? = null,
    @SerializedName("upgradedTitle") val upgradedTitle: MultilingualText? = null,
)
