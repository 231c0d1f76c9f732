/*
 * Wraps an untyped flow and passes on only non-null DuitNowSessionResponse values whose
 * paymentIntentId matches the given id. Each upstream value is cast, so a value of another type
 * makes collection fail.
 */
package com.alsaria.zap.ewallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.payments.DuitNowSessionResponse

public class PayWithQRAmountInputViewModelPaymentIdFlow(private val upstream: Flow<Any?>, private val paymentIntentId: String) : Flow<DuitNowSessionResponse> {
  public override suspend fun collect(collector: FlowCollector<DuitNowSessionResponse>) {
    upstream.collect(PayWithQRAmountInputViewModelPaymentIdFilter(collector, paymentIntentId))
  }
}
