package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Redeems an amount of points into a destination, such as a wallet's balance, named by its id.
 */
class RedeemPointsInput {
    @SerializedName("redemptionDestination")
    var redemptionDestination: RedemptionDestinationEnum? = null

    @SerializedName("redemptionDestinationId")
    var redemptionDestinationId: String? = null

    @SerializedName("amount")
    var amount: BigDecimal? = null

    @SerializedName("tags")
    var tags: List<String>? = null

    enum class RedemptionDestinationEnum(val value: String) {
        @SerializedName("walletBalance")
        WALLETBALANCE("walletBalance");

        override fun toString(): String = value
    }
}
