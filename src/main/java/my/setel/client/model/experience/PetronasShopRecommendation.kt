package my.setel.client.model.experience

import java.util.HashMap

import y8.c_2

/**
 * Title and description are maps of string keys to string values; either may be null when absent
 * from the payload.
 */
data class PetronasShopRecommendation(
    @c_2("campaignName")
    val campaignName: String? = null,
    @c_2("experienceName")
    val experienceName: String? = null,
    @c_2("variantName")
    val variantName: String? = null,
    @c_2("cardCategory")
    val cardCategory: String? = null,
    @c_2("title")
    val title: HashMap<String, String>? = null,
    @c_2("description")
    val description: HashMap<String, String>? = null
)
