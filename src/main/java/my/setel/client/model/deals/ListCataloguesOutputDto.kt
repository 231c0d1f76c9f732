/*
 * Holds one page of catalogues parsed from JSON, with a nullable nextPageToken beside the list.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class ListCataloguesOutputDto(
    @SerializedName("data") val data: List<CatalogueDto>,
    @SerializedName("nextPageToken") val nextPageToken: String?,
)
