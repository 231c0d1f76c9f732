package ekycverification

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * Remote content for times of high eKYC verification volume: the page to show, the provider that
 * it names and how long to wait before retrying, with the texts, image and wallet link that the
 * high-traffic sheet shows.
 */
data class EkycVerificationVolumeContent(
    @SerializedName("contentUrl")
    val contentUrl: String? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("retryIntervalSeconds")
    val retryIntervalSeconds: Int? = null,
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("subtitle")
    val subtitle: MultilingualText? = null,
    @SerializedName("touchNGoButton")
    val touchNGoButton: MultilingualText? = null,
    @SerializedName("touchAndGoModel")
    val touchAndGoModel: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
)
