/*
 * Holds one Gson-mapped entry that pairs a required key with an optional video URL and an optional
 * image URL.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class AlroVioData(
    @SerializedName("key") val key: String,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
