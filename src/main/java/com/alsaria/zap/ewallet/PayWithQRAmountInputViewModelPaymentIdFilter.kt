package com.alsaria.zap.ewallet

import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.payments.DuitNowSessionResponse

// Passes on only the session responses that belong to the given payment intent
public class PayWithQRAmountInputViewModelPaymentIdFilter(private val collector: FlowCollector<DuitNowSessionResponse>, private val paymentIntentId: String) : FlowCollector<Any?> {
  /**
   * A null value is dropped, and a value of any other type fails the cast with a
   * ClassCastException.
   */
  public override suspend fun emit(`value`: Any?) {
    val response = `value` as DuitNowSessionResponse?
    if (response != null && response.paymentIntentId == paymentIntentId) collector.emit(response)
  }
}
