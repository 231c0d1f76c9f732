/*
 * Asks the fleet cards repository whether a cardless Smartpay purchase is allowed, and hands the
 * answer to a waiting continuation as a Restriction. check can wrap the call in the loading
 * indicator and maps a successful response through restrictionOf. It treats a failed call as no
 * restriction. The continuation is resumed before any error is reported and before loading is
 * cleared. Family wallets get their own Restriction values and their own check order.
 */
package com.alsaria.zap.fuel.purchase.select

import base.BaseViewModel
import com.alsaria.zap.fuel.purchase.Restriction
import com.alsaria.zap.model.Either
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.setel.client.model.fleet_cards.CardlessSmartpayRestriction
import my.setel.client.model.fleet_cards.CardlessSmartpayRestrictionRequest

class SmartpayRestrictionCheck {
    suspend fun check(
        showLoading: Boolean,
        baseViewModel: BaseViewModel,
        reportError: Boolean,
        model: PumpSelectViewModel,
        request: CardlessSmartpayRestrictionRequest,
        continuation: Continuation<Restriction>,
        familyWallet: Boolean,
    ) {
        // The closing setLoading(false) uses the same showLoading flag, so the two calls stay
        // paired.
        if (showLoading) baseViewModel.setLoading(true)
        val result = model.fleetCardsRepo.validateCardlessRestriction(request)
        // A failed call maps to Restriction.None, so it never blocks the purchase. Its error
        // reaches the user only through handleError, and only when reportError is true.
        val restriction = when (result) {
            is Either.Value -> restrictionOf(result.value, familyWallet)
            is Either.Failure -> Restriction.None
        }
        // A family-wallet rejection without a matching reason counts as no restriction
        continuation.resume(restriction ?: Restriction.None)
        // This runs after the continuation is resumed, so the caller is already holding the
        // Restriction when the error is reported and loading is switched off.
        if (reportError && result is Either.Failure) baseViewModel.handleError(result.error)
        if (showLoading) baseViewModel.setLoading(false)
    }

    /**
     * Returns None when success is true. Otherwise it returns the first reason whose branch
     * matches, so when several flags hold, the earlier branch wins. Only the family-wallet branch
     * can return null.
     */
    private fun restrictionOf(value: CardlessSmartpayRestriction, familyWallet: Boolean): Restriction? =
        if (value.success == true) {
            Restriction.None
        } else if (familyWallet) {
            when {
                // Amount and transaction-count limits share one result here, and monthly limits
                // are checked before daily ones. For example, a response with both the
                // daily-amount and monthly-transaction flags yields the monthly family
                // restriction.
                value.isReachedMonthlyAmountLimit() || value.isReachedMonthlyTransactionLimit() -> Restriction.AccountReachedMonthlyAmountLimitRestrictionFamilyWallet
                value.isReachedDailyAmountLimit() || value.isReachedDailyTransactionLimit() -> Restriction.AccountReachedDailyAmountLimitRestrictionFamilyWallet
                value.isInsufficientBalance() -> Restriction.InsufficientBalanceFamilyWallet
                value.isSingleTransactionLimit() -> Restriction.SingleTransactionLimitFamilyWallet
                value.isDayTimeAcceptance() -> Restriction.DayTimeAcceptanceRestrictionFamilyWallet
                value.isSiteAcceptance() -> Restriction.SiteAcceptanceRestrictionFamilyWallet
                value.isCardTransactionDisabled() -> Restriction.CardTransactionDisabledFamilyWallet
                else -> null
            }
        } else {
            // Card, account and card-group limits stay distinct here. Single-transaction limits
            // are checked first, then time and site acceptance, then daily and monthly limits, and
            // finally balance, disabled card and overdue account.
            when {
                // A missing maxSingleTransactionLimit is reported as zero.
                value.isCardSingleTransactionLimit() -> Restriction.CardSingleTransactionLimit(value.maxSingleTransactionLimit ?: BigDecimal.ZERO)
                value.isAccountSingleTransactionLimit() -> Restriction.AccountSingleTransactionLimit(value.maxSingleTransactionLimit ?: BigDecimal.ZERO)
                value.isDayTimeAcceptance() -> Restriction.DayTimeAcceptanceRestriction
                value.isSiteAcceptance() -> Restriction.SiteAcceptanceRestriction
                value.isCardReachedDailyAmountLimit() -> Restriction.CardReachedDailyAmountLimitRestriction
                // A missing maxCountLimit becomes 0, so a null count yields
                // CardReachedDailyTransactionLimitRestriction(0).
                value.isCardReachedDailyTransactionLimit() -> Restriction.CardReachedDailyTransactionLimitRestriction(value.maxCountLimit?.toInt() ?: 0)
                value.isAccountReachedDailyAmountLimit() -> Restriction.AccountReachedDailyAmountLimitRestriction
                value.isAccountReachedDailyTransactionLimit() -> Restriction.AccountReachedDailyTransactionLimitRestriction(value.maxCountLimit?.toInt() ?: 0)
                value.isCardReachedMonthlyAmountLimit() -> Restriction.CardReachedMonthlyAmountLimitRestriction
                value.isCardReachedMonthlyTransactionLimit() -> Restriction.CardReachedMonthlyTransactionLimitRestriction(value.maxCountLimit?.toInt() ?: 0)
                value.isAccountReachedMonthlyAmountLimit() -> Restriction.AccountReachedMonthlyAmountLimitRestriction
                value.isAccountReachedMonthlyTransactionLimit() -> Restriction.AccountReachedMonthlyTransactionLimitRestriction(value.maxCountLimit?.toInt() ?: 0)
                value.isCardGroupReachedDailyAmountLimit() -> Restriction.CardGroupReachedDailyAmountLimitRestriction
                value.isCardGroupReachedDailyTransactionLimit() -> Restriction.CardGroupReachedDailyTransactionLimitRestriction(value.maxCountLimit?.toInt() ?: 0)
                value.isCardGroupReachedMonthlyAmountLimit() -> Restriction.CardGroupReachedMonthlyAmountLimitRestriction
                value.isCardGroupReachedMonthlyTransactionLimit() -> Restriction.CardGroupReachedMonthlyTransactionLimitRestriction(value.maxCountLimit?.toInt() ?: 0)
                value.isCardGroupSingleTransactionLimit() -> Restriction.CardGroupSingleTransactionLimitRestriction(value.maxSingleTransactionLimit ?: BigDecimal.ZERO)
                value.isInsufficientBalance() -> Restriction.InsufficientBalance
                value.isCardTransactionDisabled() -> Restriction.CardTransactionDisabled
                // An unmatched rejection falls back to None here, whereas the family branch
                // returns null.
                value.isSmartpayAccountOverdue() -> Restriction.SmartpayAccountOverdue
                else -> Restriction.None
            }
        }
}
