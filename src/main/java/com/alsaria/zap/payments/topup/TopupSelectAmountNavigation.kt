package com.alsaria.zap.payments.topup

import java.math.BigDecimal

/**
 * Screens that the amount screen's view model asks its fragment to open.
 */
sealed class TopupSelectAmountNavigation {
    data object PersonalisedTopupInfo : TopupSelectAmountNavigation()
    data object AutoReloadSetting : TopupSelectAmountNavigation()
    data object RedeemVoucher : TopupSelectAmountNavigation()
    data object UpgradeWallet : TopupSelectAmountNavigation()
    data class Redemption(val source: TopupSource, val amountFuel: BigDecimal) : TopupSelectAmountNavigation()
}
