/*
 * Pairs an enabled flag with optional multilingual copy under Gson field names, comparing by
 * reference.
 */
package app.model.description

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

class DescriptionConfig(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("copy") val copy: MultilingualText? = null,
)
