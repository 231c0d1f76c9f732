package my.setel.client.model.experience

import y8.c_2

/**
 * Tiles stays null when the key is absent, which is distinct from an empty list.
 */
data class PersonalisedTiles(
    @c_2("campaignName")
    val campaignName: String? = null,
    @c_2("experienceName")
    val experienceName: String? = null,
    @c_2("variantName")
    val variantName: String? = null,
    @c_2("tiles")
    val tiles: List<String>? = null,
)
