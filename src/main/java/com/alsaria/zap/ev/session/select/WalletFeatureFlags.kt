package com.alsaria.zap.ev.session.select

/**
 * Data class to hold wallet-related feature flags.
 *
 * @property isCardTerusEnabled Whether the Terus card is enabled
 * @property isDisplayCircleWalletName Whether to show circle wallet names
 * @property isCardlessSmartpayEnabled Whether cardless Smartpay is enabled
 * @property isFamilyWalletEnabled Whether the family wallet is enabled
 */
data class WalletFeatureFlags(
    val isCardTerusEnabled: Boolean = false,
    val isDisplayCircleWalletName: Boolean = false,
    val isCardlessSmartpayEnabled: Boolean = false,
    val isFamilyWalletEnabled: Boolean = false,
)
