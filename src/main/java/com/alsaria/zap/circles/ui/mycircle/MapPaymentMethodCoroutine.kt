/*
 * Returns a copy of the payment method that is disabled when the outage state reports its type as
 * affected.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.repo.WalletOutageState

internal suspend fun mapPaymentMethodCoroutine(
    paymentMethod: CirclesPaymentMethod,
    repository: WalletOutageState,
): CirclesPaymentMethod = paymentMethod.copy(
    isEnabled = !repository.isCirclesPaymentAffected(paymentMethod.type),
)
