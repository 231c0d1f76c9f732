/*
 * Holds two optional strings that Gson reads from the JSON keys primary and secondary.
 */
package com.alsaria.zap.payments

import com.google.gson.annotations.SerializedName

data class ErrorAction(
    @SerializedName("primary")
    val primary: String? = null,
    @SerializedName("secondary")
    val secondary: String? = null,
)
