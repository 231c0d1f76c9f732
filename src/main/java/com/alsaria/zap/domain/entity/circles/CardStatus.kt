/*
 * Enumerates four card states: active, expired, under maintenance and others.
 */
package com.alsaria.zap.domain.entity.circles

@Suppress("kotlin:S6218")
enum class CardStatus {
    ACTIVE,
    EXPIRED,
    UNDER_MAINTENANCE,
    OTHERS;
}
