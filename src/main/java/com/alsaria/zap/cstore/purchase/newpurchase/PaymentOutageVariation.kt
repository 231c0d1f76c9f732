/*
 * Wraps the payment outage messages, read by Gson from the "payment-outage-android" key.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.google.gson.annotations.SerializedName

data class PaymentOutageVariation(
    @SerializedName("payment-outage-android")
    val paymentMaintenanceMessage: PaymentMaintenanceMessage? = null,
)
