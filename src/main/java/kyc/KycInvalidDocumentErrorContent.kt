/*
 * Gson-mapped content for an invalid-document KYC error: multilingual title, description and
 * button text plus a help link, each optional and null by default.
 */
package kyc

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class KycInvalidDocumentErrorContent(
    @SerializedName("title")
    val title: MultilingualText? = null,

    @SerializedName("description")
    val description: MultilingualText? = null,

    @SerializedName("buttonTitle")
    val buttonTitle: MultilingualText? = null,

    @SerializedName("helpButtonLink")
    val helpButtonLink: String? = null,
)
