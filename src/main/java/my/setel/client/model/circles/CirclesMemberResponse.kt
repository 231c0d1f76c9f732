package my.setel.client.model.circles

import java.math.BigDecimal
import u5.c_2

/**
 * Only fullName, accumulation and phone may be null; accumulation is BigDecimal so amounts keep
 * exact decimal digits.
 */
data class CirclesMemberResponse(
    @c_2("memberStatus")
    val memberStatus: String,
    @c_2("userId")
    val userId: String,
    @c_2("fullName")
    val fullName: String?,
    @c_2("invitationToken")
    val invitationToken: String,
    @c_2("createdAt")
    val createdAt: String,
    @c_2("updatedAt")
    val updatedAt: String,
    @c_2("accumulation")
    val accumulation: BigDecimal?,
    @c_2("id")
    val id: String,
    @c_2("phone")
    val phone: String?=null
)
