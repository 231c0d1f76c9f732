/*
 * Gson model that maps the homeScreenVideoCard JSON field to optional playlist keys.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class AlroVio(
    @SerializedName("homeScreenVideoCard")
    val playlistKeys: List<String>? = null
)
