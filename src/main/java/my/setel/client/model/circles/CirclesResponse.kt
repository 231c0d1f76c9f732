package my.setel.client.model.circles

import u5.c_2

/**
 * Each property maps to the JSON key named in its annotation. Only circlePaymentMethodName is
 * nullable, so every other field is expected to be present.
 */
data class CirclesResponse(
    @c_2("id")
    val id: String,
    @c_2("userId")
    val userId: String,
    @c_2("status")
    val status: String,
    @c_2("createdAt")
    val createdAt: String,
    @c_2("fullName")
    val fullName: String,
    @c_2("paymentMethod")
    val paymentMethod: LiteCirclePaymentMethodResponse,
    @c_2("members")
    val members: List<CirclesMemberResponse>,
    @c_2("circleChargeLimit")
    val circleChargeLimit: CirclesChargeLimitResponse,
    @c_2("circlePaymentMethodName")
    val circlePaymentMethodName: String?
)
