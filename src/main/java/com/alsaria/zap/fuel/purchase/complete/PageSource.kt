package com.alsaria.zap.fuel.purchase.complete

/**
 * Sources that the receipt screen reports for its page.
 */
enum class PageSource {
    Station,
}
