package ekycverification

import com.google.gson.annotations.SerializedName

/**
 * Remote content for times of high eKYC verification volume: the page to show, the provider that
 * it names and how long to wait before retrying.
 */
data class EkycVerificationVolumeContent(
    @SerializedName("contentUrl")
    val contentUrl: String? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("retryIntervalSeconds")
    val retryIntervalSeconds: Int? = null,
)
