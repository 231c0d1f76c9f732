package com.alsaria.zap.cafemesra.offer

import my.setel.client.model.offers.OffersDto

/**
 * Maps a fetched offer to its list item; an offer's use-before date is its end date.
 */
object OfferMapper {
    fun map(input: OffersDto, isSelected: Boolean): OfferListItem.Offer = OfferListItem.Offer(
        id = input.id,
        code = input.code,
        title = input.title,
        description = input.description,
        termsAndConditions = input.termsAndConditions,
        iconUrl = input.iconUrl,
        useBefore = input.endAt,
        isEligible = input.isEligible,
        isSelected = isSelected,
        ineligibleMessages = input.ineligibleMessages,
    )
}
