/*
 * Holds a total count and a list of TransactionDto from JSON, defaulting to zero and an empty
 * list.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class TransactionPendingResponse(
        @SerializedName("total")
        val total: Int = 0,
        @SerializedName("list")
        val list: ArrayList<TransactionDto> = arrayListOf()
)
