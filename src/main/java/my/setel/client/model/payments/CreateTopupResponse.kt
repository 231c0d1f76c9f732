/*
 * Gson-mapped top-up reply holding its transaction and an optional meta block.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class CreateTopupResponse(
    @SerializedName("transaction") val transaction: TopupTransaction,
    @SerializedName("meta") val meta: Meta?
)
