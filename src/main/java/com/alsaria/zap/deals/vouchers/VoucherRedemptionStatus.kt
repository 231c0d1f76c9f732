/*
 * Stages of a voucher redemption: started, succeeded, or failed.
 */
package com.alsaria.zap.deals.vouchers

enum class VoucherRedemptionStatus {
    REDEMPTION_START,

    REDEMPTION_SUCCESS,

    REDEMPTION_ERROR,
}
