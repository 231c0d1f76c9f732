/*
 * Holds a checkout session that Gson fills from JSON: a reference ID, a redirect URL and the
 * session's expiry time.
 */
package my.setel.client.model.payments

import java.util.Date
import com.google.gson.annotations.SerializedName

data class CheckoutSession(
        @SerializedName("referenceId")
        val referenceId: String,
        @SerializedName("redirectUrl")
        val redirectUrl: String,
        @SerializedName("sessionExpiry")
        val sessionExpiry: Date
)
