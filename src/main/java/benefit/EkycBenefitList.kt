package benefit

import com.google.gson.annotations.SerializedName

/**
 * The benefits that the eKYC introduction lists, with the image above them.
 */
data class EkycBenefitList(
    @SerializedName("items")
    val items: List<EkycBenefitItem>? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
)
