/*
 * Turns a list of active wallet outages into the answers screens need: which icon to show, which
 * message to show, and whether a given wallet or Circles payment method is affected. Most queries
 * look at the outage types in the list. Outages whose type lists no wallet types are left out of
 * the icon count and the message count. Some outages overlap and are counted once, depending on
 * the source: CardTerus with MaybankCard, and SetelWallet with SetelFuel.
 */
package com.alsaria.zap.repo

import android.content.Context
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.passthrough.PassThroughSource
import wallet.toWalletType

data class WalletOutageState(
    private val individualOutages: List<IndividualWalletOutage> = emptyList(),
) {

    /**
     * A ScanQRCode outage takes priority. Otherwise the icon comes from the single wallet-bearing
     * outage, and the generic info icon is used when there are zero or several such outages.
     */
    fun getOutageIcon(): Int {
        return if (hasScanQRCode()) R.drawable.ic_info_warning else {
            if (getOutagesWithWalletTypes().size == 1) getOutagesWithWalletTypes().first().walletOutageType.iconRes else R.drawable.ic_vector_info_circled
        }
    }

    fun findOutage(type: WalletOutageType): IndividualWalletOutage? {
        return individualOutages.firstOrNull { it.walletOutageType == type }
    }

    /**
     * ScanQRCode and DuitNow have empty wallet lists, so an outage list holding only those returns
     * false.
     */
    fun hasWalletOutages(): Boolean {
        return getOutagesWithWalletTypes().isNotEmpty()
    }

    private fun getOutagesWithWalletTypes(): List<IndividualWalletOutage> {
        return individualOutages.filter { it.walletOutageType.walletTypes.isNotEmpty() }
    }

    fun hasSetelWallet(): Boolean {
        return individualOutages.any { it.walletOutageType == WalletOutageType.SetelWallet }
    }

    fun hasSetelFuel(): Boolean {
        return individualOutages.any { it.walletOutageType == WalletOutageType.SetelFuel }
    }

    fun hasMaybankCard(): Boolean {
        return individualOutages.any { it.walletOutageType == WalletOutageType.MaybankCard }
    }

    fun hasCardTerus(): Boolean {
        return individualOutages.any { it.walletOutageType == WalletOutageType.CardTerus }
    }

    fun hasScanQRCode(): Boolean {
        return individualOutages.any { it.walletOutageType == WalletOutageType.ScanQRCode }
    }

    fun hasDuitNow(): Boolean {
        return individualOutages.any { it.walletOutageType == WalletOutageType.DuitNow }
    }

    /**
     * SETEL payments check only SetelWallet, never SetelFuel. For other types, MaybankCard outages
     * are ignored. For example, a MaybankCard-only outage gives false for MASTER_CARD, while
     * CardTerus gives true.
     */
    fun isCirclesPaymentAffected(circlesPaymentMethodType: CirclesPaymentMethodType): Boolean {
        val walletType = circlesPaymentMethodType.toWalletType()
        if (walletType == WalletType.SETEL) {
            return hasSetelWallet()
        }
        val outages = individualOutages.filter {
            it.walletOutageType != WalletOutageType.MaybankCard
        }.takeIf { it.isNotEmpty() } ?: return false

        return outages.any { it.walletOutageType.walletTypes.contains(walletType) }
    }

    fun getOutageMessage(
        context: Context,
        source: PassThroughSource? = null,
        isTabPay: Boolean = false,
    ): String {
        val outagesWithWalletTypes = getOutagesWithWalletTypes().toMutableList()

        // Both outages cover MASTER_CARD and VISA_CARD. Dropping MaybankCard keeps the card outage
        // from being counted twice.
        if (hasCardTerus() && hasMaybankCard()) {
            outagesWithWalletTypes.removeIf { it.walletOutageType == WalletOutageType.MaybankCard }
        }

        // SetelFuel is kept only for FUEL, and only when no SetelWallet outage already covers
        // SETEL. For example, a null source with SetelWallet, SetelFuel and FamilyWallet leaves
        // two outages, so the multiple-wallet string is used.
        when (source) {
            PassThroughSource.FUEL -> {
                if (hasSetelWallet() && hasSetelFuel()) {
                    outagesWithWalletTypes.removeIf { it.walletOutageType == WalletOutageType.SetelFuel }
                }
            }

            else -> {
                outagesWithWalletTypes.removeIf { it.walletOutageType == WalletOutageType.SetelFuel }
            }
        }

        // On TabPay, a ScanQRCode outage overrides every other message. With no outages left, the
        // result is an empty string.
        return if (isTabPay && hasScanQRCode()) {
            individualOutages.firstOrNull { it.walletOutageType == WalletOutageType.ScanQRCode }?.getMessage(
                context
            ) ?: ""
        } else if (outagesWithWalletTypes.size == 1) {
            outagesWithWalletTypes.first().getMessage(context)
        } else if (outagesWithWalletTypes.size > 1) {
            if (isTabPay) {
                context.getString(R.string.subtitle_multiple_payment_channel_unavailable)
            } else {
                context.getString(R.string.subtitle_multiple_wallet_unavailable)
            }
        } else {
            ""
        }
    }

    fun isWalletAffected(
        wallet: Wallet?,
        source: PassThroughSource? = null,
    ): Boolean {
        // A fuel source also counts SetelFuel as affecting SETEL wallets. Other sources look only
        // at SetelWallet.
        val isSetelFuelAffected = when (source) {
            PassThroughSource.FUEL -> hasSetelWallet() || hasSetelFuel()
            else -> hasSetelWallet()
        }
        return when (val walletOutage = wallet?.type) {
            WalletType.SETEL -> isSetelFuelAffected
            WalletType.SETEL_SHARE -> {
                // A shared wallet is affected through its SETEL owner's outage or through any
                // FamilyWallet outage.
                val isOwnerSetel = wallet?.ownerWalletType == WalletType.SETEL
                (isOwnerSetel && isSetelFuelAffected) || individualOutages.any { it.walletOutageType == WalletOutageType.FamilyWallet }
            }

            else -> {
                // A MaybankCard outage affects only Maybank debit cards. Other cards match by
                // wallet type against the remaining outages, and a null wallet yields false.
                if (wallet?.isMaybankDebitCard == true && hasMaybankCard()) {
                    true
                } else {
                    val outages = individualOutages.filter {
                        it.walletOutageType != WalletOutageType.MaybankCard
                    }.takeIf { it.isNotEmpty() } ?: return false

                    walletOutage?.let {
                        outages.any { it.walletOutageType.walletTypes.contains(walletOutage) }
                    } ?: false
                }
            }
        }
    }
}
