package my.setel.client.model.experience

import u5.c_2

/**
 * Personalised Content Feed Preference
 */
data class PersonalisedContentFeedPreference constructor(
    @c_2("value") val value: Boolean
) {
    /**
     * Is enabled
     */
    fun isEnabled() = value
}
