package com.alsaria.zap.topup.voucher

/**
 * Used as the fallback when navigation arguments carry no "source" key.
 */
enum class VoucherSource {
    DEFAULT,
    FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
    PAYMENT_METHOD,
    SHOP_IN_CAR_CHECKOUT
}
