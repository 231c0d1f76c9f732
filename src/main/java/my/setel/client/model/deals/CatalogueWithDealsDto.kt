/*
 * Pairs a catalogue's id, title and icon with its deal items. totalDeals is read from its own JSON
 * key, not counted from the list.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class CatalogueWithDealsDto(
    @SerializedName("_id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: WithUrlDto,
    @SerializedName("deals") val deals: List<EndDealItemDto>,
    @SerializedName("totalDeals") val totalDeals: Int,
)
