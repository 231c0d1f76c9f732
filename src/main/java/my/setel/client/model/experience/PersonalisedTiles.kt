/*
 * Gson model naming a campaign, experience and variant, with its list of tile strings; any missing
 * key deserialises to null.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class PersonalisedTiles(
    @SerializedName("campaignName")
    val campaignName: String? = null,
    @SerializedName("experienceName")
    val experienceName: String? = null,
    @SerializedName("variantName")
    val variantName: String? = null,
    @SerializedName("tiles")
    val tiles: List<String>? = null,
)
