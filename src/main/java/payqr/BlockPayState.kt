/*
 * Groups restriction, accumulation-limit, wallet, outage and display-flag data into one immutable
 * value for a blocked-payment state. Only accumulationVariation may be null.
 */
package payqr

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.launchdarkly.AccumulationVariation
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.WalletOutageState

data class BlockPayState(
    val userRestrictionStatus: LimitAction,
    val currentWallet: Wallet,
    val userRestrictionMessage: MultilingualText,
    val accumulationStatus: PurchaseLimit,
    val accumulationVariation: AccumulationVariation?,
    val isMonthlyAnnualLimitFlagEnabled: Boolean,
    val isDisplayCircleWalletName: Boolean,
    val walletOutage: WalletOutageState,
)
