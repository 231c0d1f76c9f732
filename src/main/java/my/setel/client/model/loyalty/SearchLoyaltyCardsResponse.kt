/*
 * Gson wrapper around the list of cards a loyalty card search returns.
 */
package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

data class SearchLoyaltyCardsResponse(
    @SerializedName("cardsInfo") val cardsInfo: List<SearchLoyaltyCardInfo>
)
