/*
 * Tells whether wallet creation follows a walletless login or registration.
 */
package com.alsaria.zap.ui.fragment

enum class CreateWalletFlowType {
    LOGIN_NO_WALLET,
    REGISTRATION
}
