package payqr

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.launchdarkly.AccumulationVariation
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.WalletOutageState

/**
 * What the pay tab shows about purchase limits: the action, the selected and changed wallets, the
 * limit texts and the limit reached.
 */
data class PurchaseLimitUiState(
    val limitAction: LimitAction,
    val wallets: Pair<Wallet, Wallet>,
    val limitText: MultilingualText,
    val purchaseLimit: PurchaseLimit,
    val accumulationVariation: AccumulationVariation,
    val isMonthlyAnnualLimitEnabled: Boolean,
    val isDisplayCircleWalletName: Boolean,
    val walletOutageState: WalletOutageState,
)
