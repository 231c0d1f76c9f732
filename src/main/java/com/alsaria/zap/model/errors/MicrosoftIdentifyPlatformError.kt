/*
 * Holds an error response body whose snake_case JSON keys Gson maps onto these fields, with
 * missing keys left at their empty defaults.
 */
package com.alsaria.zap.model.errors

import com.google.gson.annotations.SerializedName

data class MicrosoftIdentifyPlatformError(
    @SerializedName("error")
    val error: String = "",
    @SerializedName("error_codes")
    val errorCodes: List<Long> = listOf(),
    @SerializedName("correlation_id")
    val correlationId: String = "",
    @SerializedName("error_description")
    val errorDescription: String = ""
) : BackendTypedError
