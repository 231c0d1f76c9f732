/*
 * Title and description as multilingual text, which Gson reads from the JSON keys title and
 * description.
 */
package app.roaming

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

internal data class RoamingFeeCopy(
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
)
