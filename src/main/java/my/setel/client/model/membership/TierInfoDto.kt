/*
 * Holds display data for a tier read from JSON: title, icon URL and requirement text, with
 * validity the only nullable field.
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName

data class TierInfoDto(
    @SerializedName("title")
    val title: String,

    @SerializedName("iconUrl")
    val iconUrl: String,

    @SerializedName("requirement")
    val requirement: String,

    @SerializedName("validity")
    val validity: String?,
)
