/*
 * Holds optional multilingual title and description text, which Gson reads by the serialized
 * names.
 */
package kyc.model

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class KycHitLimitSettings(
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("description")
    val description: MultilingualText? = null
)
