/*
 * Holds optional multilingual header, subheader and button texts, which Gson maps from JSON keys
 * with the same names.
 */
package app.ui.state

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class BadgeOptInSubmission(
    @SerializedName("headerText") val headerText: MultilingualText? = null,
    @SerializedName("subHeaderText") val subHeaderText: MultilingualText? = null,
    @SerializedName("buttonText") val buttonText: MultilingualText? = null
)
