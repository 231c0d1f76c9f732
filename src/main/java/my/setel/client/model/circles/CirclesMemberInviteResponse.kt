package my.setel.client.model.circles

import u5.c_2

/**
 * Both fields are non-null, so each must be present in the payload.
 */
data class CirclesMemberInviteResponse(
    @c_2("fullName")
    val fullName: String,
    @c_2("phone")
    val phone: String)
