/*
 * Gson-mapped error body with four optional string fields, each null when the JSON omits that key.
 */
package com.alsaria.zap.model.errors

import com.google.gson.annotations.SerializedName

data class EvChargingError(
    @SerializedName("errorCode")
    val errorCode: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("description")
    val description: String? = null,
) : BackendTypedError
