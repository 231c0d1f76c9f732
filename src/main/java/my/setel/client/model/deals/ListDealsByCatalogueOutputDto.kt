/*
 * Holds one page of EndDealItemDto entries parsed from JSON, plus a nullable nextPageToken.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class ListDealsByCatalogueOutputDto(
    @SerializedName("data") val data: List<EndDealItemDto>,
    @SerializedName("nextPageToken") val nextPageToken: String?,
)
