package benefit

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * The heading of the eKYC introduction's benefit list.
 */
data class EkycBenefitTitleText(
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("subtitle")
    val subtitle: MultilingualText? = null,
)
