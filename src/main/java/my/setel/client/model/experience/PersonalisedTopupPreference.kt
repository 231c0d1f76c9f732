package my.setel.client.model.experience

import u5.c_2

data class PersonalisedTopupPreference constructor(
    @c_2("value") val value: Boolean
) {
    /**
     * Returns the raw flag, with no default applied.
     */
    fun isEnabled() = value
}
