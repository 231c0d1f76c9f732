/*
 * Gson-mapped holder of a title, description, note and a list of TierInfoDto entries, all declared
 * non-null.
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName

data class HowToCollectDto(

    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("tiers")
    val tiers: List<TierInfoDto>

)
