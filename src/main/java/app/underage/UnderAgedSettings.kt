/*
 * Settings read by Gson: a nullable enabled flag and a nullable integer age restriction.
 */
package app.underage

import com.google.gson.annotations.SerializedName

internal data class UnderAgedSettings(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("ageRestrictions")
    val ageRestrictions: Int? = null,
)
