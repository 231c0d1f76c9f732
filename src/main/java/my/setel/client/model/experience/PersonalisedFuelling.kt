/*
 * Gson-mapped record naming the campaign, experience and variant behind a list of fuel values;
 * every field is nullable and defaults to null.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class PersonalisedFuelling(
    @SerializedName("campaignName")
    val campaignName: String? = null,

    @SerializedName("experienceName")
    val experienceName: String? = null,

    @SerializedName("variantName")
    val variantName: String? = null,

    @SerializedName("fuelValues")
    val fuelValues: List<FuelValue>? = null
)
