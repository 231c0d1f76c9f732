/*
 * Three localized texts, for privacy, a validation error and an error description, each read by
 * Gson from its same-named JSON key.
 */
package app.underage

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

internal data class UnderAgedCopies(
    @SerializedName("privacy")
    val privacy: MultilingualText? = null,
    @SerializedName("validationError")
    val validationError: MultilingualText? = null,
    @SerializedName("errorDescription")
    val errorDescription: MultilingualText? = null,
)
