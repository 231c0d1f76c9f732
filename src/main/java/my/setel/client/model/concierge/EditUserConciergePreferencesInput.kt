package my.setel.client.model.concierge

import serialization.JsonFieldName

/**
 * Every field may be null, so an empty or omitted list is allowed.
 */
data class EditUserConciergePreferencesInput(
    @JsonFieldName("preferences")
    val preferences: List<UserConciergePreference?>? = null,
)
