/*
 * Gson model holding campaign, experience and variant names, a card category, and string-keyed
 * title and description maps.
 */
package my.setel.client.model.experience

import java.util.HashMap

import com.google.gson.annotations.SerializedName

data class PetronasShopRecommendation(
    @SerializedName("campaignName")
    val campaignName: String? = null,
    @SerializedName("experienceName")
    val experienceName: String? = null,
    @SerializedName("variantName")
    val variantName: String? = null,
    @SerializedName("cardCategory")
    val cardCategory: String? = null,
    @SerializedName("title")
    val title: HashMap<String, String>? = null,
    @SerializedName("description")
    val description: HashMap<String, String>? = null
)
