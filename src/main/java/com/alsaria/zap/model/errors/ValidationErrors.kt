/*
 * Holds per-field validation messages parsed from a JSON error body with Gson, each field being a
 * list of messages, or null when its key is missing. The identityErrorMsg property reduces the
 * identity-related fields to one message to show.
 */
package com.alsaria.zap.model.errors

import com.google.gson.annotations.SerializedName

/**
 * A null or empty list gives no message, because firstOrNull returns null and the next field in
 * the chain is tried.
 */
data class ValidationErrors(
    @SerializedName("fullName")
    val fullName: List<String>? = null,
    @SerializedName("phone")
    val phone: List<String>? = null,
    @SerializedName("email")
    val email: List<String>? = null,
    @SerializedName("otp")
    val otp: List<String>? = null,
    @SerializedName("referrerCode")
    val referrerCode: List<String>? = null,
    @SerializedName("identityNumber")
    val identityNumber: List<String>? = null,
    @SerializedName("identityType")
    val identityType: List<String>? = null,
    @SerializedName("gender")
    val gender: List<String>? = null,
    @SerializedName("dateOfBirth")
    val dateOfBirth: List<String>? = null,
) {
    // First message among the identity-related fields, checked in this order.
    val identityErrorMsg: String?
        get() = gender?.firstOrNull()
            ?: dateOfBirth?.firstOrNull()
            ?: identityType?.firstOrNull()
            ?: identityNumber?.firstOrNull()
}
