/*
 * Maps Smartpay card failures to what a failed payment shows: title and message string ids,
 * call-to-action types and Zendesk chat tags. A raw SmartpayErrorTypeEnum is either used directly
 * or first folded by toRestrictionStatus into a SmartpayRestrictionStatus. Exhaustive whens on
 * that status then pick titles and fleet or EV chat tags. getRestrictionStatus builds the status
 * from a SmartpayRestriction result. Every function accepts a nullable receiver except the two tag
 * functions on SmartpayRestrictionStatus.
 */
package com.alsaria.zap.fuel.purchase

import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import my.setel.client.model.fleet.SmartpayErrorTypeEnum
import my.setel.client.model.fleet.SmartpayRestriction
import my.setel.client.model.orders.CtaType

/**
 * Returns a (title, message) pair of string ids. Null and any unlisted error, such as
 * PRODUCT_TYPE_NOT_ALLOWED, get the default pair. Only SITE_ACCEPTANCE_RESTRICTION reads
 * isFamilyWalletMember.
 */
fun SmartpayErrorTypeEnum?.getErrorStringIds(isFamilyWalletMember: Boolean): Pair<Int, Int> = when (this) {
    SmartpayErrorTypeEnum.EXCEEDED_CARD_MONTHLY_LIMIT -> R.string.fleet_purchase_error_monthly_limit_exceeded_title to R.string.fleet_purchase_error_monthly_limit_exceeded_message
    SmartpayErrorTypeEnum.EXCEEDED_CARD_DAILY_LIMIT -> R.string.fleet_purchase_error_daily_limit_reached_title to R.string.fleet_purchase_error_daily_limit_reached_message
    SmartpayErrorTypeEnum.CARD_HAS_EXPIRED -> R.string.fleet_purchase_error_card_expired_title to R.string.fleet_purchase_error_card_expired_message
    SmartpayErrorTypeEnum.CARD_BAD_STS_WITH_REASON -> R.string.fleet_purchase_error_card_suspended_title to R.string.fleet_purchase_error_card_suspended_message
    SmartpayErrorTypeEnum.CARD_EXPIRY_MISMATCH -> R.string.fleet_purchase_error_card_expiry_mismatched_title to R.string.fleet_purchase_error_card_expiry_mismatched_message
    SmartpayErrorTypeEnum.TID_NOT_FOUND_STS_INACTIVE -> R.string.fleet_purchase_error_tid_not_found_sts_inactivate_title to R.string.fleet_purchase_error_tid_not_found_sts_inactivate_message
    SmartpayErrorTypeEnum.TOO_MANY_PIN_ATTEMPTED -> R.string.fleet_purchase_error_max_pin_attempts_reached_title to R.string.fleet_purchase_error_max_pin_attempts_reached_message
    // The title is the same in both cases, but passing true selects the child-card message instead
    // of the regular one.
    SmartpayErrorTypeEnum.SITE_ACCEPTANCE_RESTRICTION -> R.string.fleet_purchase_error_operator_restrictions_title to if (isFamilyWalletMember) {
        R.string.fleet_purchase_error_operator_restrictions_message_child_card
    } else {
        R.string.fleet_purchase_error_operator_restrictions_message
    }
    SmartpayErrorTypeEnum.INSUFFICIENT_BALANCE -> R.string.fleet_purchase_error_insufficient_balance_title to R.string.fleet_purchase_error_insufficient_balance_message
    SmartpayErrorTypeEnum.OVERDUE_ACCOUNT -> R.string.fleet_purchase_error_overdue_title to R.string.fleet_purchase_error_overdue_message
    else -> R.string.fleet_purchase_error_default_title to R.string.fleet_purchase_error_default_message
}

/**
 * Only four statuses have a title here, and every other status and null give null. The
 * expiry-mismatch title is shared with getErrorStringIds, while the other three use common_ or
 * error_ strings.
 */
fun SmartpayRestrictionStatus?.getRestrictionTitleRes(): Int? = when (this) {
    SmartpayRestrictionStatus.CardExpiryMismatch -> R.string.fleet_purchase_error_card_expiry_mismatched_title
    SmartpayRestrictionStatus.TooManyPinAttempted -> null
    SmartpayRestrictionStatus.CardBadStsWithReason -> R.string.common_card_suspended_title
    SmartpayRestrictionStatus.CardHasExpired -> R.string.common_card_expired_title
    SmartpayRestrictionStatus.InsufficientBalance -> R.string.error_insufficient_balance_title
    SmartpayRestrictionStatus.OverduePayment -> null
    SmartpayRestrictionStatus.SiteAcceptanceRestriction -> null
    SmartpayRestrictionStatus.ExceededCardMonthlyLimit -> null
    SmartpayRestrictionStatus.ExceededCardDailyLimit -> null
    SmartpayRestrictionStatus.TidNotFoundStsInactive -> null
    SmartpayRestrictionStatus.ProductTypeNotAllowed -> null
    SmartpayRestrictionStatus.None -> null
    null -> null
}

/**
 * A null error gives RETRY. The TID and PIN-attempt errors lead to chat, and every other error,
 * including unlisted ones, offers a change of payment method.
 */
fun SmartpayErrorTypeEnum?.getErrorCtaType(): CtaType = when (this) {
    null -> CtaType.RETRY

    SmartpayErrorTypeEnum.TID_NOT_FOUND_STS_INACTIVE,
    SmartpayErrorTypeEnum.TOO_MANY_PIN_ATTEMPTED -> CtaType.CHAT_WITH_US

    else -> CtaType.CHANGE_PAYMENT_METHOD
}

/**
 * Second action that pairs with getErrorCtaType. For example, EXCEEDED_CARD_DAILY_LIMIT gets
 * CHANGE_PAYMENT_METHOD there and CHAT_WITH_US here, while TOO_MANY_PIN_ATTEMPTED gets the
 * reverse. Every error not listed returns null.
 */
fun SmartpayErrorTypeEnum?.getOptionalErrorCtaType(): CtaType? = when (this) {
    null -> CtaType.CHANGE_PAYMENT_METHOD

    SmartpayErrorTypeEnum.EXCEEDED_CARD_MONTHLY_LIMIT,
    SmartpayErrorTypeEnum.EXCEEDED_CARD_DAILY_LIMIT -> CtaType.CHAT_WITH_US

    SmartpayErrorTypeEnum.TID_NOT_FOUND_STS_INACTIVE,
    SmartpayErrorTypeEnum.TOO_MANY_PIN_ATTEMPTED -> CtaType.CHANGE_PAYMENT_METHOD

    else -> null
}

/**
 * Maps the eleven listed error types one to one. Null and any other value fold to None.
 */
fun SmartpayErrorTypeEnum?.toRestrictionStatus(): SmartpayRestrictionStatus = when (this) {
    SmartpayErrorTypeEnum.CARD_EXPIRY_MISMATCH -> SmartpayRestrictionStatus.CardExpiryMismatch
    SmartpayErrorTypeEnum.TOO_MANY_PIN_ATTEMPTED -> SmartpayRestrictionStatus.TooManyPinAttempted
    SmartpayErrorTypeEnum.CARD_BAD_STS_WITH_REASON -> SmartpayRestrictionStatus.CardBadStsWithReason
    SmartpayErrorTypeEnum.EXCEEDED_CARD_DAILY_LIMIT -> SmartpayRestrictionStatus.ExceededCardDailyLimit
    SmartpayErrorTypeEnum.EXCEEDED_CARD_MONTHLY_LIMIT -> SmartpayRestrictionStatus.ExceededCardMonthlyLimit
    SmartpayErrorTypeEnum.TID_NOT_FOUND_STS_INACTIVE -> SmartpayRestrictionStatus.TidNotFoundStsInactive
    SmartpayErrorTypeEnum.CARD_HAS_EXPIRED -> SmartpayRestrictionStatus.CardHasExpired
    SmartpayErrorTypeEnum.INSUFFICIENT_BALANCE -> SmartpayRestrictionStatus.InsufficientBalance
    SmartpayErrorTypeEnum.OVERDUE_ACCOUNT -> SmartpayRestrictionStatus.OverduePayment
    SmartpayErrorTypeEnum.SITE_ACCEPTANCE_RESTRICTION -> SmartpayRestrictionStatus.SiteAcceptanceRestriction
    SmartpayErrorTypeEnum.PRODUCT_TYPE_NOT_ALLOWED -> SmartpayRestrictionStatus.ProductTypeNotAllowed
    else -> SmartpayRestrictionStatus.None
}

/**
 * A success flag of true wins over any errorType, so a successful result that also carries an
 * error still yields None. A null restriction, or one without an errorType, is also None.
 */
fun SmartpayRestriction?.getRestrictionStatus(): SmartpayRestrictionStatus = when {
    this?.success == true -> SmartpayRestrictionStatus.None
    // Reached only when the restriction is non-null, its success is false or null, and it has an
    // errorType.
    this?.errorType != null -> {
        this.errorType.toRestrictionStatus()
    }
    else -> SmartpayRestrictionStatus.None
}

/**
 * Fleet chat tags: each of the seven card-specific statuses gets its own tag. None and the
 * balance, overdue, site and product statuses all share DEFAULT.
 */
fun SmartpayRestrictionStatus.getFleetZendeskTag(): ZendeskChatTag = when (this) {
    SmartpayRestrictionStatus.None -> ZendeskChatTag.DEFAULT
    SmartpayRestrictionStatus.CardExpiryMismatch -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_EXPIRY_MISMATCHED
    SmartpayRestrictionStatus.TooManyPinAttempted -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_MAX_PIN_ATTEMPTS
    SmartpayRestrictionStatus.CardBadStsWithReason -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_SUSPENDED
    SmartpayRestrictionStatus.ExceededCardDailyLimit -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_DAILY_LIMIT_EXCEEDED
    SmartpayRestrictionStatus.ExceededCardMonthlyLimit -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_MONTHLY_LIMIT_EXCEEDED
    SmartpayRestrictionStatus.TidNotFoundStsInactive -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_TID_STS_INACTIVE
    SmartpayRestrictionStatus.CardHasExpired -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_EXPIRED
    SmartpayRestrictionStatus.InsufficientBalance,
    SmartpayRestrictionStatus.OverduePayment,
    SmartpayRestrictionStatus.SiteAcceptanceRestriction,
    SmartpayRestrictionStatus.ProductTypeNotAllowed -> {
        ZendeskChatTag.DEFAULT
    }
}

/**
 * Gives the same tag as toRestrictionStatus().getFleetZendeskTag() for every input, but reads the
 * error type directly. Null and unlisted errors give DEFAULT.
 */
fun SmartpayErrorTypeEnum?.getFleetZendeskTagForError(): ZendeskChatTag = when (this) {
    SmartpayErrorTypeEnum.CARD_EXPIRY_MISMATCH -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_EXPIRY_MISMATCHED
    SmartpayErrorTypeEnum.TOO_MANY_PIN_ATTEMPTED -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_MAX_PIN_ATTEMPTS
    SmartpayErrorTypeEnum.CARD_BAD_STS_WITH_REASON -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_SUSPENDED
    SmartpayErrorTypeEnum.EXCEEDED_CARD_DAILY_LIMIT -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_DAILY_LIMIT_EXCEEDED
    SmartpayErrorTypeEnum.EXCEEDED_CARD_MONTHLY_LIMIT -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_MONTHLY_LIMIT_EXCEEDED
    SmartpayErrorTypeEnum.TID_NOT_FOUND_STS_INACTIVE -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_TID_STS_INACTIVE
    SmartpayErrorTypeEnum.CARD_HAS_EXPIRED -> ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_EXPIRED
    else -> ZendeskChatTag.DEFAULT
}

/**
 * EV counterpart of getFleetZendeskTag with the same grouping, returning APP_EV_ tags instead. For
 * example, CardHasExpired gives APP_EV_SMARTPAY_CARD_EXPIRED and InsufficientBalance gives
 * DEFAULT.
 */
fun SmartpayRestrictionStatus.getEvZendeskTag(): ZendeskChatTag = when (this) {
    SmartpayRestrictionStatus.None -> ZendeskChatTag.DEFAULT
    SmartpayRestrictionStatus.CardExpiryMismatch -> ZendeskChatTag.APP_EV_SMARTPAY_CARD_EXPIRY_MISMATCHED
    SmartpayRestrictionStatus.TooManyPinAttempted -> ZendeskChatTag.APP_EV_SMARTPAY_CARD_MAX_PIN_ATTEMPTS
    SmartpayRestrictionStatus.CardBadStsWithReason -> ZendeskChatTag.APP_EV_SMARTPAY_CARD_SUSPENDED
    SmartpayRestrictionStatus.ExceededCardDailyLimit -> ZendeskChatTag.APP_EV_SMARTPAY_CARD_DAILY_LIMIT_EXCEEDED
    SmartpayRestrictionStatus.ExceededCardMonthlyLimit -> ZendeskChatTag.APP_EV_SMARTPAY_CARD_MONTHLY_LIMIT_EXCEEDED
    SmartpayRestrictionStatus.TidNotFoundStsInactive -> ZendeskChatTag.APP_EV_SMARTPAY_CARD_TID_STS_INACTIVE
    SmartpayRestrictionStatus.CardHasExpired -> ZendeskChatTag.APP_EV_SMARTPAY_CARD_EXPIRED
    SmartpayRestrictionStatus.InsufficientBalance,
    SmartpayRestrictionStatus.OverduePayment,
    SmartpayRestrictionStatus.SiteAcceptanceRestriction,
    SmartpayRestrictionStatus.ProductTypeNotAllowed -> {
        ZendeskChatTag.DEFAULT
    }
}
