package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * @param pointsExpiringDates  pointsExpiringDates
 * @param status Status
 * @param pointTotalBalance  pointTotalBalance
 * @param pointRedeemableBalance  pointRedeemableBalance
 * @param amountInRM  amountInRM
 */
data class CardBalanceResponse(
    @SerializedName("pointsExpiryDates")
    val pointsExpiringDates: List<PointsExpiringDates>? = null,
    @SerializedName("status")
    val status: CardStatusEnum? = null,
    @SerializedName("pointTotalBalance")
    val pointTotalBalance: Int? = null,
    @SerializedName("pointRedeemableBalance")
    val pointRedeemableBalance: Int? = null,
    @SerializedName("amountInRM")
    val amountInRM: BigDecimal? = null
)
