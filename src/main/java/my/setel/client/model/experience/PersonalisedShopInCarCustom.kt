package my.setel.client.model.experience

import y8.c_2

/**
 * All four fields default to null, so each one must be null-checked before use, including
 * minimised.
 */
data class PersonalisedShopInCarCustom(
    @c_2("campaignName")
    val campaignName: String? = null,
    @c_2("experienceName")
    val experienceName: String? = null,
    @c_2("variantName")
    val variantName: String? = null,
    @c_2("minimised")
    val minimised: Boolean? = null
)
