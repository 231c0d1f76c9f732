/*
 * Describes a chosen payment as Gson maps it from JSON: method and sub-method names, an optional
 * details object and an id, all nullable.
 */
package my.setel.client.model.parking.streetparking

import my.setel.client.model.payments.PaymentMethodData

import com.google.gson.annotations.SerializedName

data class Method(
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,

    @SerializedName("paymentSubmethod")
    val paymentSubmethod: String? = null,

    @SerializedName("paymentMethodData")
    val paymentMethodData: PaymentMethodData? = null,

    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null
)
