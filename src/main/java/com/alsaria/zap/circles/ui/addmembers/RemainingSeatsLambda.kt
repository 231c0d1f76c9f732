package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType

internal class RemainingSeatsLambda(private val model: AddMembersViewModel) {
    suspend operator fun invoke(totalNumOfSeats: Int, selectedItemsCount: Int): Int {
        val paymentMethodType = model.setelCircle?.paymentMethod?.type
        // SmartPay circles use a fixed seat count of two instead of the loaded total
        return if (paymentMethodType == CirclesPaymentMethodType.SMARTPAY) {
            // With two seats and one selected this returns 1; it can go negative if more are
            // selected.
            2 - selectedItemsCount
        } else {
            totalNumOfSeats - selectedItemsCount
        }
    }
}
