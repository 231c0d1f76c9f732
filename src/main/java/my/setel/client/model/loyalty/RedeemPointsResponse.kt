package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The outcome of a points redemption: the points taken and the money they became.
 */
data class RedeemPointsResponse(
    @SerializedName("status")
    val status: StatusEnum? = null,
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("referenceAmount")
    val referenceAmount: BigDecimal? = null
) {
    enum class StatusEnum(val value: String) {
        @SerializedName("successful")
        SUCCESSFUL("successful"),

        @SerializedName("pending")
        PENDING("pending"),

        @SerializedName("failed")
        FAILED("failed");

        override fun toString(): String = value
    }
}
