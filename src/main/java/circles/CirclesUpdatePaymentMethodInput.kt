/*
 * Gson request body carrying a single payment method ID field.
 */
package circles

import com.google.gson.annotations.SerializedName

data class CirclesUpdatePaymentMethodInput(

    @SerializedName("paymentMethodId")
    val paymentMethodId: String

)
