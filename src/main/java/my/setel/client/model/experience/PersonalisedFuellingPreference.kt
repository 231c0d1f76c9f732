package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

/**
 * Personalised Fuelling Preference
 */
data class PersonalisedFuellingPreference constructor(
    @SerializedName("value") val value: Boolean
) {
    /**
     * Is enabled
     */
    fun isEnabled() = value
}
