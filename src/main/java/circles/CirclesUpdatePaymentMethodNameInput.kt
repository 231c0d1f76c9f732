/*
 * Gson request body carrying a single circle payment method name field.
 */
package circles

import com.google.gson.annotations.SerializedName

data class CirclesUpdatePaymentMethodNameInput(

    @SerializedName("circlePaymentMethodName")
    val circlePaymentMethodName: String

)
