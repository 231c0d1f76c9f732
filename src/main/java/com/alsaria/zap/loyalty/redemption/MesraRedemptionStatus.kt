package com.alsaria.zap.loyalty.redemption

/**
 * Status of the Mesra redemption flow.
 */
enum class MesraRedemptionStatus {
    /** Redemption process has started */
    REDEMPTION_START,

    /** Redemption failed */
    REDEMPTION_ERROR_FAIL,

    /** Redemption failed because wallet balance limit has been reached */
    REDEMPTION_ERROR_WALLET_BALANCE_LIMIT_REACHED,

    /** Redemption failed with exception */
    REDEMPTION_ERROR_EXCEPTION,

    /** Points are being processed during redemption */
    REDEMPTION_PROCESSING,

    /** Redemption completed successfully */
    REDEMPTION_SUCCESS,
}
