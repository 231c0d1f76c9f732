package com.alsaria.zap.home

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.payments.topup.TopupSource
import java.math.BigDecimal

// Tops up directly with the given payment method when it is usable, otherwise opens the top-up screen
internal fun insufficientBalanceTopUpCoroutine(
    method: PaymentMethod?,
    data: InsufficientBalanceData,
    activity: HomeActivity,
    amount: BigDecimal
) {
    // Direct top-up only with a present, unexpired method and no card maintenance; any failing
    // check falls back to the top-up screen.
    if (method != null && !method.isExpired() && !data.isCardMaintenance) {
        // Charges the minimum top-up here, not amount; amount is used only on the screen path.
        activity.homeViewModel.topUpWallet(method, data.getMinimumTopUp())
    } else {
        val source = TopupSource.EWALLET_INSUFFICIENT_BALANCE
        activity.showTopup(
            source = source,
            amountTopup = amount,
            insufficientBalanceData = data,
            topUpCancelRequestKey = "REQUEST_KEY_CANCEL_TOP_UPHomeActivity"
        )
    }
}
