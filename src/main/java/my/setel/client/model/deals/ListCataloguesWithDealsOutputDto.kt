/*
 * Holds one page of catalogues with their deals, parsed from JSON, plus a nullable nextPageToken.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class ListCataloguesWithDealsOutputDto(
    @SerializedName("data") val data: List<CatalogueWithDealsDto>,
    @SerializedName("nextPageToken") val nextPageToken: String?,
)
