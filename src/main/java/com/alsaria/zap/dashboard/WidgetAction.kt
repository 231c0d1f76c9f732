package com.alsaria.zap.dashboard

import androidx.navigation.NavDirections
import app.model.PaymentTransaction as PendingPaymentTransaction

/**
 * What a tap on a dashboard widget asks for: a pending payment to handle, a screen to open, or
 * the primary vehicle to pick.
 */
sealed class WidgetAction {
    data class PaymentTransaction(val pendingPaymentTransaction: PendingPaymentTransaction) : WidgetAction()

    data class NavigateDirection(val nextDirection: NavDirections?) : WidgetAction()

    data object SelectVehicle : WidgetAction()
}
