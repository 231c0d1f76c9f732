/*
 * Reports how adding a gift card ended: a possibly null balance on success, or the error code from
 * a failure.
 */
package com.alsaria.zap.payments.addgiftcard

import java.math.BigDecimal

sealed class AddGiftCardResult {
    data class Success(val balance: BigDecimal?) : AddGiftCardResult()
    data class Failed(val errorCode: String) : AddGiftCardResult()
}
