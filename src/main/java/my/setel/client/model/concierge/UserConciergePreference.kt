package my.setel.client.model.concierge

import serialization.JsonFieldName

/**
 * Without a type in the JSON, type defaults to FUEL, the only constant.
 */
data class UserConciergePreference(
    @JsonFieldName("type")
    val type: ConciergePreferenceTypeEnum = ConciergePreferenceTypeEnum.FUEL,
    @JsonFieldName("isEnabled")
    val isEnabled: kotlin.Boolean? = null,
)
