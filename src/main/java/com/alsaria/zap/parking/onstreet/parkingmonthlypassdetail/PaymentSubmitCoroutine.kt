/*
 * Decides how to cover an insufficient balance: a present, unexpired payment method tops up the
 * wallet by the data's minimum amount, while a null or expired method, or card maintenance, goes
 * to the fragment's insufficient-balance handling.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData

internal class PaymentSubmitCoroutine(
    private val method: PaymentMethod?,
    private val data: InsufficientBalanceData,
    private val fragment: ParkingMonthlyPassDetailFragment
) {
    suspend operator fun invoke() {
        if (method == null || method.isExpired() || data.isCardMaintenance) {
            fragment.handleInsufficientBalance(insufficientBalanceData = data)
        } else {
            fragment.viewModel.topUpWallet(method, data.getMinimumTopUp())
        }
    }
}
