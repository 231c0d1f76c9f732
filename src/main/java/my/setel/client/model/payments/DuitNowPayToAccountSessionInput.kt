/*
 * Request body naming a receiver account and agent, both required strings mapped by Gson.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class DuitNowPayToAccountSessionInput(

    @SerializedName("receiverAccountId")
    val receiverAccountId: String,

    @SerializedName("receiverAgentId")
    val receiverAgentId: String,
)
