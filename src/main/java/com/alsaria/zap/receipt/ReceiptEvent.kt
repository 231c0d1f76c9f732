/*
 * Sealed set of inputs for the receipt screen: clicks, URL launches, rating and comment edits,
 * submit, dismiss, retries and screen shown. Payload-free cases are singleton objects compared by
 * identity.
 */
package com.alsaria.zap.receipt

sealed class ReceiptEvent {
    data class ActionButtonClick(val actionButton: ReceiptAction) : ReceiptEvent()

    object BackClick : ReceiptEvent()

    object CloseClick : ReceiptEvent()

    data class LaunchUrl(val url: String) : ReceiptEvent()

    object RetryClick : ReceiptEvent()

    data class NotificationBannerClick(val banner: ReceiptState) : ReceiptEvent()

    data class RatingChanged(val rating: Int) : ReceiptEvent()

    data class RatingCommentChanged(val comment: String) : ReceiptEvent()

    object SubmitClick : ReceiptEvent()

    object DismissClick : ReceiptEvent()

    object RetryLoad : ReceiptEvent()

    object ScreenShown : ReceiptEvent()
}
