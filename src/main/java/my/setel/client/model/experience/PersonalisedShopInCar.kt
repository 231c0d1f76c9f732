/*
 * Gson maps JSON onto this class; the nested custom object is optional and defaults to null.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class PersonalisedShopInCar(
    @SerializedName("custom")
    val custom: PersonalisedShopInCarCustom? = null,
) {
    companion object {
        const val CAMPAIGN_KEY = "D2Me Recommendation"
    }
}
