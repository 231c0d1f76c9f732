/*
 * Holds the URLs to open for logged-in and logged-out users.
 */
package com.alsaria.zap.model.launchdarkly

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class QuickActionUrl(
    @SerializedName(value = "nonLogin")
    val nonLogin: String? = null,

    @SerializedName(value = "login")
    val login: String? = null,
) : Serializable {
    /**
     * Both URLs must be present, so one null value disables the whole pair.
     */
    fun isEnabled(): Boolean = login != null && nonLogin != null
}
