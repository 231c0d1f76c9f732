/*
 * Turns a combined snapshot of account, wallet, fuel type, fetch status, redemption count and cap
 * response into one loyalty redemption state, checking cases in a fixed order where the first
 * match wins.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.select.PumpSelectViewModel.LoyaltyRedemptionState
import com.alsaria.zap.utils.Sextuple
import app.model.Account
import my.setel.client.model.loyalty.RedemptionCapResponse
import my.setel.client.model.loyalty.StatusEnum
import java.math.BigDecimal

/**
 * Emits the redemption event that matches the account, wallet and redemption cap state.
 */
internal class RedemptionCapCollector(
    private val viewModel: PumpSelectViewModel,
) : suspend (Sextuple<Account?, Wallet, Boolean, Boolean, Int, RedemptionCapResponse?>) -> Unit {

    override suspend fun invoke(
        value: Sextuple<Account?, Wallet, Boolean, Boolean, Int, RedemptionCapResponse?>,
    ) {
        val (account, activeWallet, hasFuelType, isFetching, numRedemptions, response) = value

        // The state is Hidden while fetching, for non-Setel wallets, or with no fuel type, before
        // the response is examined.
        if (isFetching || !activeWallet.isSetel || !hasFuelType) {
            viewModel._loyaltyRedemptionState.emit(LoyaltyRedemptionState.Hidden)
            return
        }

        if (response == null) {
            viewModel._loyaltyRedemptionState.emit(LoyaltyRedemptionState.Hidden)
            return
        }

        when {
            // Order matters: two or more redemptions give TemporarilyDisabled even if the card is
            // frozen or the cap is reached.
            numRedemptions >= 2 -> viewModel._loyaltyRedemptionState.emit(LoyaltyRedemptionState.TemporarilyDisabled)
            account?.loyaltyCardStatus == StatusEnum.FROZEN -> viewModel._loyaltyRedemptionState.emit(LoyaltyRedemptionState.Frozen)
            account?.loyaltyCardStatus == StatusEnum.TEMPORARILYFROZEN -> viewModel._loyaltyRedemptionState.emit(LoyaltyRedemptionState.TemporarilyFrozen)
            // The cap arrives as a string, and one that does not parse counts as zero; for
            // example, a cap of "500" with 500 redeemed points gives MonthlyLimitReached.
            response.redeemedPoints >= (response.redemptionCap.toBigDecimalOrNull() ?: BigDecimal.ZERO) -> {
                viewModel._loyaltyRedemptionState.emit(LoyaltyRedemptionState.MonthlyLimitReached(response))
            }
            response.cardPointsBalance <= BigDecimal.ZERO -> viewModel._loyaltyRedemptionState.emit(LoyaltyRedemptionState.ZeroPoints(response))
            else -> {
                val isActive = account?.isActive == true
                viewModel._loyaltyRedemptionState.emit(LoyaltyRedemptionState.Enabled(response, isActive))
                // Only this enabled branch sets the cash limit, and it sets it to the card's point
                // balance.
                if (viewModel.isCashRedemptionEnabled()) {
                    viewModel.setCashLimit(response.cardPointsBalance)
                }
            }
        }
    }
}
