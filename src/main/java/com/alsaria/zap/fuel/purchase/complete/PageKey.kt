package com.alsaria.zap.fuel.purchase.complete

/**
 * Page keys that the receipt screen reports.
 */
enum class PageKey {
    OrderReceipt,
}
