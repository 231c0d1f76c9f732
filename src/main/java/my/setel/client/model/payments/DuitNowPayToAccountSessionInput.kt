package my.setel.client.model.payments

import u5.SerializedName

/**
 * Both ids are required; neither has a default.
 */
data class DuitNowPayToAccountSessionInput(

    @SerializedName("receiverAccountId")
    val receiverAccountId: String,

    @SerializedName("receiverAgentId")
    val receiverAgentId: String,
)
