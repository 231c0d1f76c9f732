package benefit

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * One benefit of the eKYC introduction's list.
 */
data class EkycBenefitItem(
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("subtitle")
    val subtitle: MultilingualText? = null,
    @SerializedName("footer")
    val footer: MultilingualText? = null,
)
