package my.setel.client.model.experience

import y8.c_2

/**
 * Every field defaults to null, so callers must handle a missing fuelValues list as well as an
 * empty one.
 */
data class PersonalisedFuelling(
    @c_2("campaignName")
    val campaignName: String? = null,

    @c_2("experienceName")
    val experienceName: String? = null,

    @c_2("variantName")
    val variantName: String? = null,

    @c_2("fuelValues")
    val fuelValues: List<FuelValue>? = null
)
