/*
 * Lists each kind of outage with the wallet types it affects, the string used to name it, and the
 * icon used to show it. WalletOutageState matches these wallet lists against a wallet's type and
 * counts only the kinds whose list is not empty. Several kinds share the same wallet list, and
 * only object identity tells them apart.
 */
package com.alsaria.zap.repo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.model.WalletType

sealed class WalletOutageType(
    private val wallets: List<WalletType>,
    @param:StringRes val nameRes: Int,
    @param:DrawableRes val iconRes: Int,
) {

    val walletTypes: List<WalletType> get() = wallets

    data object SetelWallet : WalletOutageType(
        listOf(WalletType.SETEL),
        R.string.title_setel_wallet_tile,
        R.drawable.ic_bank_account,
    )

    data object SmartPay : WalletOutageType(
        listOf(WalletType.SMARTPAY),
        R.string.title_card_controls_card,
        R.drawable.ic_payment,
    )

    data object CardlessSmartPay : WalletOutageType(
        wallets = listOf(WalletType.CARDLESS_SMARTPAY),
        nameRes = R.string.label_cardless_wallet,
        iconRes = R.drawable.ic_payment,
    )

    /**
     * SetelFuel has the same wallets, name and icon as SetelWallet. WalletOutageState uses the
     * pass-through source to choose which one counts.
     */
    data object SetelFuel : WalletOutageType(
        listOf(WalletType.SETEL),
        R.string.title_setel_wallet_tile,
        R.drawable.ic_bank_account,
    )

    data object MaybankCard : WalletOutageType(
        listOf(WalletType.MASTER_CARD, WalletType.VISA_CARD),
        R.string.text_maybank_card_name,
        R.drawable.ic_payment,
    )

    /**
     * CardTerus covers the same cards as MaybankCard. When both are present, the message logic
     * drops MaybankCard.
     */
    data object CardTerus : WalletOutageType(
        listOf(WalletType.MASTER_CARD, WalletType.VISA_CARD),
        R.string.cardterus_wallet_name,
        R.drawable.ic_payment,
    )

    /**
     * With an empty wallet list, ScanQRCode never matches a wallet. It only drives the warning
     * icon and the TabPay message.
     */
    data object ScanQRCode : WalletOutageType(
        emptyList(),
        R.string.title_qr_scan_and_pay,
        R.drawable.ic_info_warning,
    )

    data object DuitNow : WalletOutageType(
        emptyList(),
        R.string.title_setel_duitnow,
        0,
    )

    data object FamilyWallet : WalletOutageType(
        listOf(WalletType.SETEL_SHARE),
        R.string.title_family_wallet_tile,
        R.drawable.ic_family_wallet,
    )
}
