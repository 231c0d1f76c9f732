/*
 * Gives true only while loading is on and the operation is not cancelled.
 */
package com.alsaria.zap.ewallet

internal class PayWithQRAmountInputViewModelLoadingNotCancelled : suspend (Boolean, Boolean) -> Boolean {
  override suspend fun invoke(loading: Boolean, cancelled: Boolean): Boolean = loading && !cancelled
}
