/*
 * Builds the BlockPayState for the pay tab from eight separately loaded inputs by copying each
 * argument into one field. Of the wallet pair, only the first wallet becomes the current wallet,
 * and the second is dropped.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.launchdarkly.AccumulationVariation
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.WalletOutageState
import payqr.BlockPayState
import payqr.LimitAction
import payqr.PurchaseLimit

suspend fun combine(
    context: LimitAction,
    wallets: Pair<Wallet, Wallet>,
    multilingual: MultilingualText,
    eligibility: PurchaseLimit,
    accumulation: AccumulationVariation,
    subsidyFlag: Boolean,
    consentFlag: Boolean,
    limits: WalletOutageState,
): BlockPayState {
    // Parameter names do not match the field names. eligibility fills accumulationStatus,
    // subsidyFlag fills isMonthlyAnnualLimitFlagEnabled, consentFlag fills
    // isDisplayCircleWalletName and limits fills walletOutage, so callers must pass each value in
    // the matching position.
    return BlockPayState(
        userRestrictionStatus = context,
        currentWallet = wallets.first,
        userRestrictionMessage = multilingual,
        accumulationStatus = eligibility,
        accumulationVariation = accumulation,
        isMonthlyAnnualLimitFlagEnabled = subsidyFlag,
        isDisplayCircleWalletName = consentFlag,
        walletOutage = limits,
    )
}
