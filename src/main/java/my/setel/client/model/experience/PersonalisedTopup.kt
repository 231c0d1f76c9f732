package my.setel.client.model.experience

import y8.c_2

/**
 * isIncentivised defaults to false, not null, so an absent key reads as not incentivised.
 */
data class PersonalisedTopup(
    @c_2("campaignName")
    val campaignName: String? = null,
    @c_2("experienceName")
    val experienceName: String? = null,
    @c_2("variantName")
    val variantName: String? = null,
    @c_2("topupValues")
    val topupValues: List<TopupValue>? = null,
    @c_2("isIncentivised")
    val isIncentivised: Boolean? = false,
)
