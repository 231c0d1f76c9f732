package autotopup

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * The title and message of the dialog that asks for identity verification before auto top-up.
 */
data class AutoTopupEligibilityDescriptions(
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("message")
    val message: MultilingualText? = null,
)
