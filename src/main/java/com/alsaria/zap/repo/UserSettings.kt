package com.alsaria.zap.repo

import com.google.gson.annotations.SerializedName

/**
 * Settings of one user kept on this device: whether the linked card balance prompt was
 * acknowledged.
 */
data class UserSettings(
    @SerializedName("userId") val userId: String = "",
    @SerializedName("isWalletPromptAcknowledged") val isWalletPromptAcknowledged: Boolean = false,
)
