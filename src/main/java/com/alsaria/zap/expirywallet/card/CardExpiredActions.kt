/*
 * Choices offered to the user when their card has expired.
 */
package com.alsaria.zap.expirywallet.card

enum class CardExpiredActions {
    UPDATE,
    REMOVE,
}
