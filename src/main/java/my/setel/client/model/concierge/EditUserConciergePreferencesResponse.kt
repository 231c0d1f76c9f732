package my.setel.client.model.concierge

import serialization.JsonFieldName

/**
 * All fields are nullable, so a partial response still parses; callers must check for null.
 */
data class EditUserConciergePreferencesResponse(
    @JsonFieldName("id")
    val id: kotlin.String? = null,
    @JsonFieldName("userId")
    val userId: kotlin.String? = null,
    @JsonFieldName("preferences")
    val preferences: List<UserConciergePreference?>? = null,
    @JsonFieldName("createdAt")
    val createdAt: kotlin.String? = null,
    @JsonFieldName("updatedAt")
    val updatedAt: kotlin.String? = null,
)
