/*
 * Links each payment method to the name the server uses for it, a label string resource, a receipt
 * icon and a payment icon. The lookup functions turn a server string back into an entry. The
 * predicates sort entries into wallets, cards and other kinds. getServerName picks the name to
 * send, which for some entries differs from the entry's own serverName.
 */
package com.alsaria.zap.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.ev.session.select.FamilyWalletSubPaymentMethods

/**
 * paymentIcon falls back to 0 when an entry gives none, as BOOST, TNG, AMEX and others do.
 */
enum class WalletType(val serverName: String, @StringRes val displayName: Int, @DrawableRes val receiptIcon: Int, @DrawableRes val paymentIcon: Int = 0) {
    SETEL("wallet", R.string.setel_wallet, R.drawable.ic_wallet_receipt, R.drawable.ic_payment_setel),
    SUB_WALLET("sub_wallet", R.string.setel_sub_wallet, R.drawable.ic_subwallet_receipt, R.drawable.ic_payment_family_wallet),
    SMARTPAY("smartpay", R.string.smartpay, R.drawable.ic_smartpay_receipt, R.drawable.ic_payment_smartpay),
    CARDLESS_SMARTPAY("cardless_smartpay", R.string.cardless_smartpay, R.drawable.ic_cardless_smartpay_receipt, R.drawable.ic_cardless_smartpay_receipt),
    MASTER_CARD("mastercard", R.string.master_card, R.drawable.ic_mastercard_receipt, R.drawable.ic_payment_credit_card),
    VISA_CARD("visa", R.string.visa, R.drawable.ic_visa_receipt, R.drawable.ic_payment_visa),
    SETEL_SHARE("setel_share", R.string.payment_family_wallet_boss_wallet_name, R.drawable.ic_setel_share_receipt, R.drawable.ic_payment_family_wallet),
    BOOST("boost", R.string.boost, R.drawable.ic_boost_receipt),
    TNG("tng", R.string.tng, R.drawable.ic_tng_receipt),
    TOUCH_N_GO("touchngo", R.string.tng, R.drawable.ic_tng_receipt),
    HOUSE_ACCOUNT("house_account", R.string.house_account, R.drawable.ic_house_account_receipt),
    MESRA_CARD("mesra_card", R.string.mesra_card, R.drawable.ic_mesra_card_receipt),
    GIFT_CARD("gift_card", R.string.setel_gift_card, R.drawable.ic_gift_card, R.drawable.ic_gift_card),
    CASH("cash", R.string.cash, R.drawable.ic_cash_status, R.drawable.ic_payment_cash),
    VOUCHERS("vouchers", R.string.vouchers, R.drawable.ic_promo_code_receipt),
    AMEX("amex", R.string.amex, R.drawable.ic_amex_receipt),
    OTHERS("others", R.string.others, R.drawable.ic_others_receipt),
    ;

    companion object {
        /**
         * Compares against serverName without regard to case and returns the first match, or null
         * when none matches. Both "tng" and "touchngo" resolve, to TNG and TOUCH_N_GO
         * respectively.
         */
        fun fromName(name: String): WalletType? {
            return WalletType.entries.firstOrNull { it.serverName.equals(name, ignoreCase = true) }
        }

        /**
         * Unlike fromName, this never returns null: any string that none of the branches match
         * falls through to OTHERS.
         */
        fun getType(string : String) : WalletType{
            if( string.equals(SETEL.serverName,true)){
                return SETEL
            }
            else if( string.equals(SMARTPAY.serverName,true)){
                return SMARTPAY
            }else if( string.equals(MASTER_CARD.toString(),true)){
                return MASTER_CARD
            }else if( string.equals(VISA_CARD.toString(),true)){
                return VISA_CARD
            }
            return OTHERS
        }

        /**
         * SUB_WALLET and SETEL_SHARE do not count as wallets here; they have their own checks.
         */
        fun isWallet(type: WalletType) = type == SETEL || type == SMARTPAY
        fun isSubWallet(type: WalletType) = type == SUB_WALLET
        /**
         * AMEX counts as a card, while CARDLESS_SMARTPAY and GIFT_CARD are excluded.
         */
        fun isCard(type: WalletType) = type == MASTER_CARD || type == VISA_CARD || type == AMEX
        fun isGiftCard(type: WalletType) = type == GIFT_CARD
        fun isSetelShare(type: WalletType) = type == SETEL_SHARE
        fun isCardlessSmartpay(type: WalletType) = type == CARDLESS_SMARTPAY
        /**
         * Only four entries map to a sub-method, and both card brands collapse to CARD. AMEX and
         * every other entry give null.
         */
        fun WalletType.toFamilyWalletSubPaymentMethod(): FamilyWalletSubPaymentMethods? = when (this) {
            SETEL -> FamilyWalletSubPaymentMethods.WALLET
            SMARTPAY -> FamilyWalletSubPaymentMethods.SMARTPAY
            MASTER_CARD, VISA_CARD -> FamilyWalletSubPaymentMethods.CARD
            else -> null
        }

        /**
         * Both card brands send the shared "card", and CARDLESS_SMARTPAY sends "smartpay". For
         * example, getServerName(SETEL_SHARE) gives "wallet", while getServerName(SETEL_SHARE,
         * true) gives "setel_share".
         */
        fun getServerName(walletType: WalletType, isGenerateOtac: Boolean = false): String = when (walletType) {
            SETEL_SHARE -> if (isGenerateOtac) walletType.serverName else SETEL.serverName
            MASTER_CARD, VISA_CARD -> "card"
            CARDLESS_SMARTPAY -> "smartpay"
            else -> walletType.serverName
        }
    }
}
