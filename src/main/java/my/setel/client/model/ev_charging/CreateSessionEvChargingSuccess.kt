/*
 * Holds the result of creating an EV charging session, filled by Gson from JSON keys that match
 * each @SerializedName. Every field is nullable and defaults to null, so a key missing from the
 * response leaves its field null, and callers must null-check. Timestamps, statuses, rate and
 * payment values stay as raw strings and are not parsed here. Only amount and usage are var, so
 * they can be changed after parsing; the rest stay fixed.
 */
package my.setel.client.model.ev_charging

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all fields, including the mutable amount and
 * usage, so changing either one changes equality and the hash.
 */
data class CreateSessionEvChargingSuccess(
    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("userFullName")
    val userFullName: String? = null,

    @SerializedName("station")
    val station: Station? = null,

    @SerializedName("vendorSessionId")
    val vendorSessionId: String? = null,

    @SerializedName("chargingPointId")
    val chargingPointId: String? = null,

    @SerializedName("chargingPointLabel")
    val chargingPointLabel: String? = null,

    @SerializedName("connectorId")
    val connectorId: String? = null,

    @SerializedName("connectorName")
    val connectorName: String? = null,

    @SerializedName("amount")
    var amount: Float? = null,

    @SerializedName("usage")
    var usage: Int? = null,

    @SerializedName("rateType")
    val rateType: String? = null,

    @SerializedName("billingRate")
    val billingRate: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("chargingStatus")
    val chargingStatus: String? = null,

    @SerializedName("startedAt")
    val startedAt: String? = null,

    @SerializedName("endedAt")
    val endedAt: String? = null,

    @SerializedName("paymentProvider")
    val paymentProvider: String? = null,

    @SerializedName("paymentStatus")
    val paymentStatus: String? = null
)
