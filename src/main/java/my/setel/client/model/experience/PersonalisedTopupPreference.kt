/*
 * Gson-mapped boolean preference; isEnabled just returns the stored value.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class PersonalisedTopupPreference constructor(
    @SerializedName("value") val value: Boolean
) {
    fun isEnabled() = value
}
