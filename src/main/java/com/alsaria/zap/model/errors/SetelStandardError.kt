/*
 * Gson-mapped error body of six nullable string fields, each null when its key is absent; a
 * numeric statusCode arrives as its text.
 */
package com.alsaria.zap.model.errors

import com.google.gson.annotations.SerializedName

data class SetelStandardError(
    @SerializedName("statusCode") val statusCode: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("error") val error: String? = null,
) : BackendTypedError
