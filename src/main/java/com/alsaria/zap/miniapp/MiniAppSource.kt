/*
 * Enumerates three fixed mini app source values: default, on-street parking and receipt.
 */
package com.alsaria.zap.miniapp

enum class MiniAppSource {
    DEFAULT,
    ON_STREET_PARKING,
    RECEIPT,
}
