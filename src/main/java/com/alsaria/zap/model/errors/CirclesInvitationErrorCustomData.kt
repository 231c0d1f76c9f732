/*
 * Extra data carried by a circles invitation error, holding the owner's full name.
 */
package com.alsaria.zap.model.errors

import com.google.gson.annotations.SerializedName

data class CirclesInvitationErrorCustomData(
    @SerializedName("ownerFullName") val ownerFullName: String,
)
