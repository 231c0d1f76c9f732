/*
 * A Gson-mapped benefit row holds a multilingual description, basic value and upgraded value, each
 * null by default.
 */
package app.kyc.benefit

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class KycBenefit(
    @SerializedName("description") val description: MultilingualText? = null,
    @SerializedName("basicValue") val basicValue: MultilingualText? = null,
    @SerializedName("upgradedValue") val upgradedValue: MultilingualText? = null,
)
