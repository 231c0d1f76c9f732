/*
 * Holds a help-centre base URL and raw use-case JSON, and builds article links by adding tracking
 * query parameters to a valid web URL.
 */
package com.alsaria.zap.model.launchdarkly

import android.util.Patterns
import com.google.gson.JsonObject
import com.alsaria.zap.Constants
import com.google.gson.annotations.SerializedName

data class SetelHelpCentreUrl(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("useCases")
    val useCases: JsonObject? = null,
) {
    fun getArticleUrl(useCase: Constants.HelpCentreUseCase): String? {
        val value = url.orEmpty()
        // A null, empty or blank URL, or one that Patterns.WEB_URL rejects, gives null.
        return if (value.isBlank()) {
            null
        } else {
            if (Patterns.WEB_URL.matcher(value).matches()) {
                value + "?utm_medium=mini&usecase=${useCase.value}"
            } else {
                null
            }
        }
    }
}
