/*
 * Holds an error body parsed by Gson from the JSON keys named in each annotation, all optional.
 */
package com.alsaria.zap.payments

import com.google.gson.annotations.SerializedName

data class PaymentWebError(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("error")
    val error: String? = null,

    @SerializedName("errorDetails")
    val errorDetails: ErrorDetails? = null,
) {
    /**
     * Prefers the nested detail message and falls back to the top-level error, giving null when
     * both are absent.
     */
    val errorMessage: String?
        get() = errorDetails?.errorMessage ?: error
}
