/*
 * Holds the three optional icon URLs for a tier, read from the JSON keys primary, details and
 * inverted.
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName

data class TierIconsDto(

    @SerializedName("primary")
    val primaryIconUrl: String? = null,

    @SerializedName("details")
    val detailsIconUrl: String? = null,

    @SerializedName("inverted")
    val invertedIconUrl: String? = null,
)
