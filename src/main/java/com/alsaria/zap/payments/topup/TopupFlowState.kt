package com.alsaria.zap.payments.topup

import com.alsaria.zap.repo.IndividualWalletOutage
import java.math.BigDecimal

/**
 * Each state holds only what its screen needs. Success, failure and submitted states carry the
 * amount so it can still be shown after the payment flow returns, while cancel states carry
 * nothing.
 */
sealed class TopupFlowState {
    data object SelectAmount : TopupFlowState()

    data class SelectMethod(
        val selectedAmount: TopupPresetAmount,
        val incentivisedTopupImageUrl: String?,
        val incentivisedTopupDescription: String?,
    ) : TopupFlowState()

    data object UserCancelled : TopupFlowState()

    data object TransactionCancel : TopupFlowState()

    data class CardFailure(val amount: BigDecimal) : TopupFlowState()

    data class GrabPaySuccess(val amount: BigDecimal) : TopupFlowState()

    data object GrabPayCancelled : TopupFlowState()

    data class GrabPayFailure(val amount: BigDecimal) : TopupFlowState()

    data class BankFailure(val amount: BigDecimal) : TopupFlowState()

    data object BankCancelled : TopupFlowState()

    /**
     * The message is private, so it is not exposed as a property. It still takes part in equals
     * and toString.
     */
    data class BankError(private val message: String?) : TopupFlowState()

    data class BankRedirect(val bankTopupDetails: BankTopupDetails) : TopupFlowState()

    data class CardSubmitted(
        val amount: BigDecimal,
        val redirectUrl: String?,
        val responseUrl: String?,
        val referenceId: String?,
    ) : TopupFlowState()

    data class BankSubmitted(val amount: BigDecimal) : TopupFlowState()

    data class GrabPayRedirect(val grabPayTopupDetails: GrabPayTopupDetails) : TopupFlowState()

    data class GrabPayProcessing(val amount: BigDecimal) : TopupFlowState()

    data class SetelOutage(
        val individualOutage: IndividualWalletOutage,
        val amount: BigDecimal,
    ) : TopupFlowState()

    /**
     * These wallets leave the app through a deeplink instead of a details object, so only the URL
     * is kept.
     */
    data class TngRedirect(val deeplinkUrl: String) : TopupFlowState()

    data class ShopeeRedirect(val deeplinkUrl: String) : TopupFlowState()

    data class BoostRedirect(val deeplinkUrl: String) : TopupFlowState()
}
