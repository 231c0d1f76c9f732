/*
 * Gson model of a circles invitation error: the message defaults to empty, while the code and
 * extra data may be null.
 */
package com.alsaria.zap.model.errors

import com.google.gson.annotations.SerializedName

data class CirclesInvitationError(
    @SerializedName("message") val message: String = "",
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("customData") val customData: CirclesInvitationErrorCustomData? = null
) : BackendTypedError
