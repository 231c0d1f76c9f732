/*
 * Gson-mapped transaction linked to a refund: its identifier, type, subtype and reference
 * identifier, all required strings.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class RefundRelatedTransactionDto(

    @SerializedName("_id")
    val id: String,
    @SerializedName("transactionType")
    val type: String,
    @SerializedName("transactionSubType")
    val subType: String,
    @SerializedName("referenceId")
    val referenceId: String
)
