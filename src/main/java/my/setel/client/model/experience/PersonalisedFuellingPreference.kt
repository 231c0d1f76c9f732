package my.setel.client.model.experience

import u5.c_2

/**
 * Personalised Fuelling Preference
 */
data class PersonalisedFuellingPreference constructor(
    @c_2("value") val value: Boolean
) {
    /**
     * Is enabled
     */
    fun isEnabled() = value
}
