package com.alsaria.zap.fuel.purchase.complete

/**
 * Where a notification permission request comes from; only a Local request names the receipt
 * page as its detail.
 */
sealed class RequestSource {
    data object Local : RequestSource()
}
