/*
 * Carries the result of a GrabPay top-up as read by Gson: reference and charge IDs, status
 * strings, the amount and a next action. Every field defaults to null, so any missing key leaves
 * null.
 */
package my.setel.client.model.payments

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class GrabPayTopupSuccess(
    @SerializedName("referenceId")
    val referenceId: String? = null,

    @SerializedName("chargeId")
    val chargeId: String? = null,

    @SerializedName("chargeStatus")
    val chargeStatus: String? = null,

    @SerializedName("transactionType")
    val transactionType: String? = null,

    @SerializedName("transactionStatus")
    val transactionStatus: String? = null,

    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("nextAction")
    val nextAction: NextAction? = null
)
