package my.setel.client.model.fleet

import u5.c_2

/**
 * Each constant carries a c_2 name equal to its own name, so the wire string and the Kotlin name
 * must be renamed together or deserialization stops matching.
 */
enum class SmartpayErrorTypeEnum {
    @c_2("CARD_EXPIRY_MISMATCH")
    CARD_EXPIRY_MISMATCH,
    @c_2("TOO_MANY_PIN_ATTEMPTED")
    TOO_MANY_PIN_ATTEMPTED,
    @c_2("CARD_BAD_STS_WITH_REASON")
    CARD_BAD_STS_WITH_REASON,
    @c_2("EXCEEDED_CARD_DAILY_LIMIT")
    EXCEEDED_CARD_DAILY_LIMIT,
    @c_2("EXCEEDED_CARD_MONTHLY_LIMIT")
    EXCEEDED_CARD_MONTHLY_LIMIT,
    @c_2("TID_NOT_FOUND_STS_INACTIVE")
    TID_NOT_FOUND_STS_INACTIVE,
    @c_2("CARD_HAS_EXPIRED")
    CARD_HAS_EXPIRED,
    @c_2("INSUFFICIENT_BALANCE")
    INSUFFICIENT_BALANCE,
    @c_2("OVERDUE_ACCOUNT")
    OVERDUE_ACCOUNT,
    @c_2("SITE_ACCEPTANCE_RESTRICTION")
    SITE_ACCEPTANCE_RESTRICTION,
    @c_2("PRODUCT_TYPE_NOT_ALLOWED")
    PRODUCT_TYPE_NOT_ALLOWED
}
