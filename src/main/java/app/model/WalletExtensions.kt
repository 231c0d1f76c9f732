/*
 * Turns a Wallet's flags and type into a display name, icon resource ids and payment-method
 * availability, and maps a wallet read response to a Setel wallet. Cardless Smartpay wallets take
 * their icons from the account plan instead of the wallet type.
 */
package app.model

import android.content.Context

import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType

import my.setel.client.model.accounts.OneTapFuelResponse.PaymentMethodType
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.SmartpayAccountPlan

/**
 * The receiver is nullable, so a plan that is null or not POSTPAID falls back to the
 * CARDLESS_SMARTPAY type icon.
 */
val SmartpayAccountPlan?.cardlessSmartpayPaymentIcon: Int
    get() = when (this) {
        SmartpayAccountPlan.POSTPAID -> R.drawable.ic_pay_by_smartpay
        else -> WalletType.CARDLESS_SMARTPAY.paymentIcon
    }

val SmartpayAccountPlan?.cardlessSmartpayReceiptIcon: Int
    get() = when (this) {
        SmartpayAccountPlan.POSTPAID -> R.drawable.ic_pay_by_smartpay
        else -> WalletType.CARDLESS_SMARTPAY.receiptIcon
    }

fun Wallet.getWalletDisplayName(context: Context?): String {
    return when {
        // Sub-wallets show their own name, or an empty string if it is null. Other wallets need a
        // context to resolve the type's string resource and return empty without one.
        isSubWallet -> subWalletName.orEmpty()
        else -> context?.getString(type.displayName).orEmpty()
    }
}

val Wallet.paymentIcon: Int
    get() = when {
        // This branch is tested first, so cardless Smartpay wallets take the plan-based icon
        // instead of type.paymentIcon.
        isCardlessSmartpay -> smartpayAccountPlan.cardlessSmartpayPaymentIcon
        else -> type.paymentIcon
    }

val Wallet.receiptIcon: Int
    get() = when {
        isCardlessSmartpay -> smartpayAccountPlan.cardlessSmartpayReceiptIcon
        else -> type.receiptIcon
    }

// Determine if wallet payment method is available based on PaymentMethodType
fun Wallet.isWalletPaymentMethodAvailable(paymentMethodConfig: List<PaymentMethodType>?): Boolean {
    // Returns true when any flag set on the wallet matches its method in the list. A null or empty
    // list gives false. For example, a sub-wallet with config [CARD] gets false unless isCard is
    // also set.
    return (isSetel && paymentMethodConfig?.contains(PaymentMethodType.WALLET) == true) ||
        (isSetelShare && paymentMethodConfig?.contains(PaymentMethodType.SETEL_SHARE) == true) ||
        (isSmartpay && paymentMethodConfig?.contains(PaymentMethodType.SMARTPAY) == true) ||
        (isCardlessSmartpay && paymentMethodConfig?.contains(PaymentMethodType.CARDLESS_SMARTPAY) == true) ||
        (isCard && paymentMethodConfig?.contains(PaymentMethodType.CARD) == true) ||
        (isSubWallet && paymentMethodConfig?.contains(PaymentMethodType.SUB_WALLET) == true)
}

// Map ReadWalletSuccess to a Setel-type Wallet
fun ReadWalletSuccess.toSetelWallet(): Wallet = Wallet(
    id = this.id,
    balance = this.balance,
    type = WalletType.SETEL,
)
