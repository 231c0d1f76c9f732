/*
 * Holds a user's transaction profile; SerializedName fixes each JSON key for Gson, and every field
 * has a default.
 */
package com.alsaria.zap.passthrough

import com.google.gson.annotations.SerializedName

data class UserTransactionProfile(
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("hasCardTransaction")
    val hasCardTransaction: Boolean = false,
    @SerializedName("isPending")
    val isPending: Boolean = false,
)
