/*
 * Maps voucher API error codes to user-facing string resources. The extension returns the first
 * entry whose code matches, or UNKNOWN when none matches.
 */
package com.alsaria.zap.model.errors

import com.alsaria.zap.R

enum class VoucherPresentationError(
    val code: Int,
    val resId: Int,
) {
    EXPIRED(2201003, R.string.error_voucher_expired),
    LINKED(2201004, R.string.error_voucher_used),
    /**
     * USED has the same code, 2201004, as LINKED, which is declared first, so this lookup never
     * returns USED.
     */
    USED(2201004, R.string.error_voucher_used),
    NOT_VALID(2201006, R.string.error_voucher_unable),
    VOIDED(2201008, R.string.error_voucher_voided),
    START_DATE(2201009, R.string.error_voucher_unable),
    LIMIT_REACHED(2201038, R.string.error_voucher_unable),
    NOT_FOUND(2201001, R.string.error_voucher_unable),
    UNKNOWN(0, 0),
}

fun DomainError.ApiError<*>.toVoucherPresentationError(): VoucherPresentationError {
    return VoucherPresentationError.values().firstOrNull { it.code == errorCode.toInt() }
        ?: VoucherPresentationError.UNKNOWN
}
