/*
 * Maps each tracked app milestone to an Adjust event token string held in token, so callers can
 * refer to an event by its constant instead of a raw string.
 */
package com.alsaria.zap.analytics.services.adjust

/**
 * Enum containing Adjust event tokens.
 */
enum class AdjustEventToken(val token: String) {
    TOKEN_SIGN_UP("<ADJUST_EVENT_TOKEN_SIGN_UP>"),
    TOKEN_CC_ADD("<ADJUST_EVENT_TOKEN_CC_ADD>"),
    TOKEN_FUEL_RECEIPT_VIEWED("<ADJUST_EVENT_TOKEN_FUEL_RECEIPT_VIEWED>"),
    TOKEN_ADD_MESRA("<ADJUST_EVENT_TOKEN_ADD_MESRA>"),
    REGISTER_OTP_SUCCESS("<ADJUST_EVENT_TOKEN_REGISTER_OTP_SUCCESS>"),
    TOPUP_SUBMIT("<ADJUST_EVENT_TOKEN_TOPUP_SUBMIT>"),
    PURCHASE_ORDER_READY("<ADJUST_EVENT_TOKEN_PURCHASE_ORDER_READY>"),
}
