/*
 * Acts on a balance check result. If a top-up is required, the fragment shows its top-up UI with
 * the minimum amount; otherwise the view model starts a top-up of that minimum on the given
 * method.
 */
package com.alsaria.zap.cafemesra.checkout

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData

internal class CheckBalanceContinuation(
    private val data: InsufficientBalanceData,
    private val fragment: CafeMesraCheckoutFragment,
    private val method: PaymentMethod
) {
    suspend fun invoke() {
        if (data.requiresTopUp) {
            fragment.showTopUp(true, data.minimumTopUp)
        } else {
            fragment.topUpViewModel.startTopUp(method, data.minimumTopUp)
        }
    }
}
