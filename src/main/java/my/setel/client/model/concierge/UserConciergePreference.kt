/*
 * Pairs a concierge preference type with a flag that says whether it is enabled.
 */
package my.setel.client.model.concierge

import com.google.gson.annotations.SerializedName

data class UserConciergePreference(
    @SerializedName("type")
    val type: ConciergePreferenceTypeEnum = ConciergePreferenceTypeEnum.FUEL,
    @SerializedName("isEnabled")
    val isEnabled: kotlin.Boolean? = null,
)
