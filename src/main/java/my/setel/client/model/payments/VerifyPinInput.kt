/*
 * Wraps a single PIN string, sent under the JSON key pin.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class VerifyPinInput(
        @SerializedName("pin")
        val pin: String
)
