/*
 * Daily, monthly and annual charge limits as exact BigDecimal amounts, all three required since
 * none has a default.
 */
package my.setel.client.model.circles

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CirclesChargeLimitResponse(
    @SerializedName("daily") val daily: BigDecimal,
    @SerializedName("monthly") val monthly: BigDecimal,
    @SerializedName("annually") val annually: BigDecimal
)
