/*
 * Shows a bottom-sheet alert on the calling fragment for a SmartpayRestrictionStatus. Each status
 * the function shows picks a pair of string resources for the title and the message. One builder
 * chain then adds a close header, the chat tag as custom data and two buttons. The
 * insufficient-balance case builds its own one-button sheet and returns early, and every other
 * status returns before anything is shown.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment

/**
 * A Smartpay card's restriction in the dashboard's texts and buttons, shown by the pump and EV charger screens
 * with their own chat tags. The buttons report under "request_key_show_change_payment_method" and
 * "request_key_start_live_chat" (the tag under "chat_tag"); statuses that the dashboard doesn't show stay silent.
 */
internal fun Fragment.showSmartpayRestriction(status: SmartpayRestrictionStatus, chatTag: ZendeskChatTag) {
    // Seven statuses map to a title and message pair of string resource ids, which are resolved
    // with getString only when the sheet is built below.
    val (title, message) = when (status) {
        SmartpayRestrictionStatus.CardExpiryMismatch -> R.string.smartpay_restriction_update_card_info_title to R.string.smartpay_restriction_update_card_info_message
        SmartpayRestrictionStatus.TooManyPinAttempted -> R.string.smartpay_restriction_too_many_attempts_title to R.string.smartpay_restriction_too_many_attempts_message
        SmartpayRestrictionStatus.CardBadStsWithReason -> R.string.smartpay_restriction_card_cancelled_title to R.string.smartpay_restriction_card_cancelled_message
        SmartpayRestrictionStatus.ExceededCardDailyLimit -> R.string.smartpay_restriction_daily_limit_exceeded_title to R.string.smartpay_restriction_daily_limit_exceeded_message
        SmartpayRestrictionStatus.ExceededCardMonthlyLimit -> R.string.smartpay_restriction_monthly_limit_exceeded_title to R.string.smartpay_restriction_monthly_limit_exceeded_message
        SmartpayRestrictionStatus.TidNotFoundStsInactive -> R.string.smartpay_restriction_configuration_title to R.string.smartpay_restriction_configuration_message
        SmartpayRestrictionStatus.CardHasExpired -> R.string.smartpay_restriction_card_expired_title to R.string.smartpay_restriction_card_expired_message
        // Insufficient balance gets a different sheet: the generic payment-failed title and a
        // single dismiss button. That button reports under the change-payment-method key, and the
        // sheet carries no chat tag and no chat button.
        SmartpayRestrictionStatus.InsufficientBalance -> return AlertBottomSheetDialogFragment
            .newAlertInstance(getString(R.string.payment_failed_title), getString(R.string.smartpay_restriction_wallet_balance_message))
            .withHeaderType(HeaderType.CloseButton)
            .withNegativeButton(getString(R.string.de_dismiss), "request_key_show_change_payment_method")
            .show(childFragmentManager, null)
        else -> return
    }
    // The sheet is shown on the fragment's child fragment manager, so button results go to
    // listeners on that manager. The chat tag rides in the custom data bundle, so a listener for
    // the live-chat result can read it.
    AlertBottomSheetDialogFragment.newInstance(title = getString(title), message = getString(message))
        .withHeaderType(HeaderType.CloseButton)
        .withCustomData(bundleOf("chat_tag" to chatTag))
        .withNegativeButton(getString(R.string.label_change_payment_method), "request_key_show_change_payment_method")
        .withPositiveButton(getString(R.string.chat_button_get_in_touch), "request_key_start_live_chat")
        .show(childFragmentManager, null)
}
