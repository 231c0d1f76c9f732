package my.setel.client.model.ev_charging

import u5.c_2

/**
 * Every field defaults to null, so a response that leaves out any key still builds. amount and
 * usage are var so they can be changed after parsing; the timestamps and billingRate stay raw
 * strings and are never parsed here.
 */
data class CreateSessionEvChargingSuccess(
    @c_2("createdAt")
    val createdAt: String? = null,

    @c_2("updatedAt")
    val updatedAt: String? = null,

    @c_2("id")
    val id: String? = null,

    @c_2("userId")
    val userId: String? = null,

    @c_2("userFullName")
    val userFullName: String? = null,

    @c_2("station")
    val station: Station? = null,

    @c_2("vendorSessionId")
    val vendorSessionId: String? = null,

    @c_2("chargingPointId")
    val chargingPointId: String? = null,

    @c_2("chargingPointLabel")
    val chargingPointLabel: String? = null,

    @c_2("connectorId")
    val connectorId: String? = null,

    @c_2("connectorName")
    val connectorName: String? = null,

    @c_2("amount")
    var amount: Float? = null,

    @c_2("usage")
    var usage: Int? = null,

    @c_2("rateType")
    val rateType: String? = null,

    @c_2("billingRate")
    val billingRate: String? = null,

    @c_2("status")
    val status: String? = null,

    @c_2("chargingStatus")
    val chargingStatus: String? = null,

    @c_2("startedAt")
    val startedAt: String? = null,

    @c_2("endedAt")
    val endedAt: String? = null,

    @c_2("paymentProvider")
    val paymentProvider: String? = null,

    @c_2("paymentStatus")
    val paymentStatus: String? = null
)
