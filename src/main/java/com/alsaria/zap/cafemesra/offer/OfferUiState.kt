package com.alsaria.zap.cafemesra.offer

/**
 * What the offer listing shows: loading placeholders, no offers, a failed load, or the offers.
 */
sealed class OfferUiState {
    object Loading : OfferUiState()
    object Empty : OfferUiState()
    object Error : OfferUiState()
    data class Content(val offers: List<OfferListItem.Offer>) : OfferUiState()
}
