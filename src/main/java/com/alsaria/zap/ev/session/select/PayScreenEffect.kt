/*
 * Defines a sealed set of effects for the pay screen, so a when over them can be exhaustive
 * without an else branch.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.model.launchdarkly.MultilingualText
import java.math.BigDecimal

sealed class PayScreenEffect {
    /**
     * Carries both the shortfall and the required minimum balance, plus whether a payment method
     * is enabled; nothing here checks their sign or scale.
     */
    data class ShowInsufficientMinimumBalance(
        val insufficientAmount: BigDecimal,
        val minimumBalance: BigDecimal,
        val isPaymentMethodEnabled: Boolean
    ) : PayScreenEffect()
    data object ShowTopUp : PayScreenEffect()
    data class ShowNotSupportedFamilyWalletType(val message: MultilingualText?) : PayScreenEffect()
    data object ShowStationNotSupportSmartPay : PayScreenEffect()
    data class ShowInvalidFamilyWallet(val reason: EvPaymentUnavailableReason) : PayScreenEffect()
    data object ShowSmartpayInsufficientBalanceBottomSheet : PayScreenEffect()
    data object ShowSmartPaySystemProviderOfflineBottomSheet : PayScreenEffect()
    data object ShowSwitchPaymentMethod : PayScreenEffect()
    data class PayButtonValidationResult(val result: PayValidationResult) : PayScreenEffect()
    /**
     * The session identifier is nullable, so any handler of this effect must cope with a start
     * that has no identifier.
     */
    data class StartCharging(val sessionId: String?) : PayScreenEffect()
}
