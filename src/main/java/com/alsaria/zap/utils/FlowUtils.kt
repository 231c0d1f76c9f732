/*
 * Passes a list of payment methods through toArrayList to return an ArrayList.
 */
package com.alsaria.zap.utils

import com.alsaria.zap.db.model.PaymentMethod

object FlowUtils {
    fun normalisePaymentMethods(paymentMethods: List<PaymentMethod>): ArrayList<PaymentMethod> = paymentMethods.toArrayList()
}
