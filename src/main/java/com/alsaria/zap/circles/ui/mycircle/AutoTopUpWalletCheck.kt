/*
 * Reports whether an auto top-up response exists but is switched off while the payment method is
 * the wallet type.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import my.setel.client.model.payments.AutoTopUpResponse

class AutoTopUpWalletCheck {
    operator fun invoke(
        autoTopUp: AutoTopUpResponse?,
        paymentMethod: CirclesPaymentMethod
    ): Boolean =
        autoTopUp?.let {
            // A null isIsActivated yields false, as does a null response through the elvis
            // default.
            it.isIsActivated == false && paymentMethod.type == CirclesPaymentMethodType.WALLET_SETEL
        } ?: false
}
