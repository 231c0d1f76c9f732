/*
 * Maps each circles payment method type to its matching wallet type, one to one.
 */
package wallet

import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.model.WalletType

fun CirclesPaymentMethodType.toWalletType(): WalletType {
    // This when has no else branch, so adding a payment method type breaks compilation until it is
    // mapped here.
    return when (this) {
        CirclesPaymentMethodType.WALLET_SETEL -> WalletType.SETEL
        CirclesPaymentMethodType.SMARTPAY -> WalletType.SMARTPAY
        CirclesPaymentMethodType.CARD_VISA -> WalletType.VISA_CARD
        CirclesPaymentMethodType.CARD_MASTERCARD -> WalletType.MASTER_CARD
        CirclesPaymentMethodType.CARDLESS_SMARTPAY -> WalletType.CARDLESS_SMARTPAY
        CirclesPaymentMethodType.OTHERS -> WalletType.OTHERS
    }
}
