/*
 * Gson model of an account service error: an optional message, which defaults to empty, and
 * optional validation errors.
 */
package com.alsaria.zap.model.errors

import com.google.gson.annotations.SerializedName

data class AccountServiceError(
    @SerializedName("message") val message: String? = "",
    @SerializedName("errors") val errors: ValidationErrors? = null
) : BackendTypedError
