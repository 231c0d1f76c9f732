/*
 * Holds the limit values and progress positions shown on screen, plus whether the skeleton is
 * showing.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit

data class TransactionLimitViewState(
    val dailyLimitValue: Int = 0,
    val dailyLimitProgress: Int = 0,
    val singleTransferLimitValue: Int = 0,
    val singleTransferLimitProgress: Int = 0,
    val skeletonState: Boolean = false
) {
    /**
     * True only when all four numbers are zero and skeletonState is true, so the default instance
     * is not empty.
     */
    val isEmpty: Boolean
        get() = dailyLimitValue == 0 && dailyLimitProgress == 0 && singleTransferLimitValue == 0 && singleTransferLimitProgress == 0 && skeletonState
}
