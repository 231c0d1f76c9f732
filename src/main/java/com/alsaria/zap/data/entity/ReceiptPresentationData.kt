/*
 * Holds a receipt's rating-card UI state: the picked rating, null until chosen, the comment text,
 * and flags for which sections, form and submit button show.
 */
package com.alsaria.zap.data.entity

class ReceiptPresentationData {
    data class RatingUiState(
        val rating: Int? = null,
        val comment: String = "",
        val isRatingCardVisible: Boolean = false,
        val isRatingSectionVisible: Boolean = true,
        val isRatingCompletedSectionVisible: Boolean = false,
        val isSubmitButtonEnabled: Boolean = false,
        val showCommentForm: Boolean = false,
    ) {
        companion object
    }
}
