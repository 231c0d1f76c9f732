/*
 * Carries the result of a Mesra point earning as read from JSON: its reference, status, money
 * amount, points credited and related membership.
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every field is optional. pointsAmount alone defaults to 0 rather than null when the object is
 * built in Kotlin without it.
 */
data class ReadMesraPointEarningDto(
    @SerializedName("referenceId")
    val referenceId: String? = null,

    /* point earning status */
    @SerializedName("status")
    val status: MesraPointEarningStatus? = null,

    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("pointsAmount")
    val pointsAmount: Int? = 0,

    @SerializedName("membership")
    val membership: MesraPointMembershipDto? = null,
)
