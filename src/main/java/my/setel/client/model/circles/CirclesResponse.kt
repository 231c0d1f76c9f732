/*
 * Gson fills this immutable data class from a circle's JSON, binding each property by its
 * @SerializedName key and parsing nested objects into their own response types.
 */
package my.setel.client.model.circles

import com.google.gson.annotations.SerializedName

/**
 * Only circlePaymentMethodName is declared nullable, but Gson sets fields reflectively, so any key
 * missing from the payload can still leave a non-null property null.
 */
data class CirclesResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("paymentMethod")
    val paymentMethod: LiteCirclePaymentMethodResponse,
    @SerializedName("members")
    val members: List<CirclesMemberResponse>,
    @SerializedName("circleChargeLimit")
    val circleChargeLimit: CirclesChargeLimitResponse,
    @SerializedName("circlePaymentMethodName")
    val circlePaymentMethodName: String?
)
