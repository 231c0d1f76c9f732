/*
 * Outcome of preparing a purchase. Success carries the response, an optional ongoing transaction
 * and a trusted-device flag that defaults to false. Error and TemporarilyUnavailable carry
 * nothing.
 */
package com.alsaria.zap.home

import com.alsaria.zap.ewallet.duitnow.OngoingTransaction
import my.setel.client.model.payments.PreparePurchaseResponse

sealed class PreparePurchaseResult {
    data class Success(
        val data: PreparePurchaseResponse,
        val ongoingTransaction: OngoingTransaction? = null,
        val isShowLinkTrustedDeviceSuccess: Boolean = false
    ) : PreparePurchaseResult()

    data object Error : PreparePurchaseResult()

    data object TemporarilyUnavailable : PreparePurchaseResult()
}
