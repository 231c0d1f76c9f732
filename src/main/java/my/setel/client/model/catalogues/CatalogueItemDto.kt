package my.setel.client.model.catalogues

import com.google.gson.annotations.SerializedName

/**
 * One item of a compacted catalogue: its name, the page it opens and its discount, if any.
 */
data class CatalogueItemDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("discountPercentage") val discountPercentage: Int? = null,
)
