/*
 * Unpacks a five-part wallet state and binds it to the wallet bottom view for the fuel flow.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.getRestrictionTitleRes
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.ui.view.CurrentWalletBottomView
import com.alsaria.zap.utils.Quintuple

suspend fun WalletStateCollector(
    view: CurrentWalletBottomView,
    state: Quintuple<List<Wallet>, Boolean, WalletOutageState, SmartpayRestrictionStatus, List<PaymentMethod>?>,
) {
    val wallets = state.first
    val isTopupShown = state.second
    val walletOutage = state.third
    val smartpayRestrictionStatus = state.fourth
    val paymentMethods = state.fifth
    // Only the first active wallet counts; when none is active, active is null and so is
    // active?.cardId.
    val active = wallets.firstOrNull { it.isActive }
    // Validation is required only when the payment method whose id equals the active wallet's
    // cardId says so. A null method list or no matching method gives false.
    val withValidation = (paymentMethods?.find { it.id == active?.cardId }?.isValidationRequired ?: false)
    view.bindWallets(
        wallets = wallets,
        walletOutageState = walletOutage,
        source = PassThroughSource.FUEL,
        smartpayRestrictionStatusErrorRes = smartpayRestrictionStatus.getRestrictionTitleRes(),
        isValidationRequired = withValidation,
    )
}
