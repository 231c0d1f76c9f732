/*
 * Holds a user's stored concierge preferences with their record id and createdAt/updatedAt
 * strings; every field defaults to null when its JSON key is absent.
 */
package my.setel.client.model.concierge

import com.google.gson.annotations.SerializedName

data class EditUserConciergePreferencesResponse(
    @SerializedName("id")
    val id: kotlin.String? = null,
    @SerializedName("userId")
    val userId: kotlin.String? = null,
    @SerializedName("preferences")
    val preferences: List<UserConciergePreference?>? = null,
    @SerializedName("createdAt")
    val createdAt: kotlin.String? = null,
    @SerializedName("updatedAt")
    val updatedAt: kotlin.String? = null,
)
