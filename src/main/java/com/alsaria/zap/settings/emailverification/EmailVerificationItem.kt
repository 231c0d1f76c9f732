/*
 * Defines a closed set of email-verification variants, each a singleton holding five string
 * resource IDs for a screen's title, description, action button, banner and success message. Being
 * Parcelable, a chosen variant can travel in a Bundle, and callers read its fields to fill the UI.
 */
package com.alsaria.zap.settings.emailverification

import android.os.Parcelable
import androidx.annotation.StringRes
import com.alsaria.zap.R
import kotlinx.parcelize.Parcelize

/**
 * Subclasses pass the five IDs by position, so reordering these parameters would silently swap
 * texts in every variant.
 */
sealed class EmailVerificationItem(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonTextRes: Int,
    @StringRes val bannerMessageRes: Int,
    @StringRes val successMessageRes: Int,
) : Parcelable {

    /**
     * General variant; its banner text is shared with AutoTopup.
     */
    @Parcelize
    object Default : EmailVerificationItem(
        R.string.email_verification_title,
        R.string.email_verification_description,
        R.string.email_verification_send_email,
        R.string.email_verification_banner_unverified,
        R.string.email_verification_success_generic,
    )

    /**
     * Only variant whose button does not use the shared send-email string.
     */
    @Parcelize
    object AutoTopup : EmailVerificationItem(
        R.string.email_verification_autotopup_title,
        R.string.email_verification_autotopup_description,
        R.string.email_verification_autotopup_button,
        R.string.email_verification_banner_unverified,
        R.string.email_verification_success_autotopup,
    )

    /**
     * The banner here comes from a message resource rather than the shared unverified banner.
     */
    @Parcelize
    object Notification : EmailVerificationItem(
        R.string.email_verification_notification_title,
        R.string.email_verification_notification_description,
        R.string.email_verification_send_email,
        R.string.email_verification_notification_message,
        R.string.email_verification_success_notification,
    )

    @Parcelize
    object PaymentMethod : EmailVerificationItem(
        R.string.email_verification_payment_method_title,
        R.string.email_verification_payment_method_description,
        R.string.email_verification_send_email,
        R.string.email_verification_payment_method_banner,
        R.string.email_verification_success_payment_method,
    )

    @Parcelize
    object Receipt : EmailVerificationItem(
        R.string.email_verification_receipt_title,
        R.string.email_verification_receipt_description,
        R.string.email_verification_send_email,
        R.string.email_verification_receipt_banner,
        R.string.email_verification_success_receipt,
    )

    /**
     * Like Notification, PaymentMethod and Receipt, this pairs its own title, description, banner
     * and success text with the shared send-email button.
     */
    @Parcelize
    object GiftCard : EmailVerificationItem(
        R.string.email_verification_gift_card_title,
        R.string.email_verification_item_description_gift_card,
        R.string.email_verification_send_email,
        R.string.email_verification_gift_card_banner,
        R.string.email_verification_success_gift_card,
    )
}
