/*
 * Gson maps an error payload into type, title and message strings plus an ErrorAction read from
 * the JSON key CTA; every field defaults to null.
 */
package com.alsaria.zap.payments

import com.google.gson.annotations.SerializedName

data class ErrorDetails(
    @SerializedName("errorType")
    val errorType: String? = null,
    @SerializedName("errorTitle")
    val errorTitle: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("CTA")
    val errorAction: ErrorAction? = null,
)
