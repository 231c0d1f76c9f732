/*
 * Describes one circle member as sent by the server, with JSON keys mapped through SerializedName.
 * Status and timestamps arrive as raw strings, and accumulation is a BigDecimal so amounts keep
 * exact decimals; it may be absent.
 */
package my.setel.client.model.circles

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class CirclesMemberResponse(
    @SerializedName("memberStatus")
    val memberStatus: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("invitationToken")
    val invitationToken: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("accumulation")
    val accumulation: BigDecimal?,
    @SerializedName("id")
    val id: String,
    @SerializedName("phone")
    val phone: String?=null
)
