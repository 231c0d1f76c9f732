/*
 * Picks how to cover an insufficient balance: the top-up screen or a direct wallet top-up.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.db.model.PaymentMethod

internal class PaymentSelectionCoroutine(
    private val method: PaymentMethod?,
    private val data: InsufficientBalanceData,
    private val fragment: ParkingDetailFragment,
) {
    suspend operator fun invoke() {
        // A null or expired method, or card maintenance, forces the top-up screen.
        if (method == null || method.isExpired() || data.isCardMaintenance) {
            fragment.navigateToTopup(data)
        } else {
            fragment.viewModel.topUpWallet(method, data.getMinimumTopUp())
        }
    }
}
