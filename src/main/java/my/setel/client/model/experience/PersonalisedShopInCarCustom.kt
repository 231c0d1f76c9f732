/*
 * Gson-mapped campaign, experience and variant names plus a minimised flag; every field is
 * nullable, so absent JSON keys stay null.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class PersonalisedShopInCarCustom(
    @SerializedName("campaignName")
    val campaignName: String? = null,
    @SerializedName("experienceName")
    val experienceName: String? = null,
    @SerializedName("variantName")
    val variantName: String? = null,
    @SerializedName("minimised")
    val minimised: Boolean? = null
)
