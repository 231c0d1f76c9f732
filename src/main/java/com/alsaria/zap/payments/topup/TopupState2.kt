package com.alsaria.zap.payments.topup

import com.alsaria.zap.repo.IndividualWalletOutage
import java.math.BigDecimal

/**
 * Each state holds only what its screen needs. Success, failure and submitted states carry the
 * amount so it can still be shown after the payment flow returns, while cancel states carry
 * nothing.
 */
sealed class TopupState2 {
    data object SelectAmount : TopupState2()

    data class SelectMethod(
        val selectedAmount: TopupPresetAmount,
        val incentivisedTopupImageUrl: String?,
        val incentivisedTopupDescription: String?,
    ) : TopupState2()

    data object UserCancelled : TopupState2()

    data object TransactionCancel : TopupState2()

    data class CardFailure(val amount: BigDecimal) : TopupState2()

    data class GrabPaySuccess(val amount: BigDecimal) : TopupState2()

    data object GrabPayCancelled : TopupState2()

    data class GrabPayFailure(val amount: BigDecimal) : TopupState2()

    data class BankFailure(val amount: BigDecimal) : TopupState2()

    data object BankCancelled : TopupState2()

    /**
     * The message is private, so it is not exposed as a property. It still takes part in equals
     * and toString.
     */
    data class BankError(private val message: String?) : TopupState2()

    data class BankRedirect(val bankTopupDetails: BankTopupDetails) : TopupState2()

    data class CardSubmitted(
        val amount: BigDecimal,
        val redirectUrl: String?,
        val responseUrl: String?,
        val referenceId: String?,
    ) : TopupState2()

    data class BankSubmitted(val amount: BigDecimal) : TopupState2()

    data class GrabPayRedirect(val grabPayTopupDetails: GrabPayTopupDetails) : TopupState2()

    data class GrabPayProcessing(val amount: BigDecimal) : TopupState2()

    data class SetelOutage(
        val individualOutage: IndividualWalletOutage,
        val amount: BigDecimal,
    ) : TopupState2()

    /**
     * These wallets leave the app through a deeplink instead of a details object, so only the URL
     * is kept.
     */
    data class TngRedirect(val deeplinkUrl: String) : TopupState2()

    data class ShopeeRedirect(val deeplinkUrl: String) : TopupState2()

    data class BoostRedirect(val deeplinkUrl: String) : TopupState2()
}
