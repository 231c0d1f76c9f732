package my.setel.client.model.loyalty

import u5.SerializedName

/**
 * Holds the card list; an empty list means no matches.
 */
data class SearchLoyaltyCardsResponse(
    @SerializedName("cardsInfo") val cardsInfo: List<SearchLoyaltyCardInfo>
)
