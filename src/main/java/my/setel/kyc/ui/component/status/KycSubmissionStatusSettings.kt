/*
 * Holds an optional multilingual title and description for a submission status screen, which Gson
 * fills from the JSON keys "title" and "description".
 */
package my.setel.kyc.ui.component.status

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class KycSubmissionStatusSettings(
    @SerializedName("title") val title: MultilingualText? = null,
    @SerializedName("description") val description: MultilingualText? = null,
)
