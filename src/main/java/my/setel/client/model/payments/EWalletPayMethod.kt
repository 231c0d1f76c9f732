/*
 * Payment choice mapped by Gson: a required method name, an optional submethod and optional nested
 * method data.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class EWalletPayMethod(
        @SerializedName("paymentMethod")
        val paymentMethod: String,
        @SerializedName("paymentSubmethod")
        val paymentSubmethod: String? = null,
        @SerializedName("paymentMethodData")
        val paymentMethodData: EWalletPayMethodData? = null
)
