package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

/**
 * Personalised Content Feed Preference
 */
data class PersonalisedContentFeedPreference constructor(
    @SerializedName("value") val value: Boolean
) {
    /**
     * Is enabled
     */
    fun isEnabled() = value
}
