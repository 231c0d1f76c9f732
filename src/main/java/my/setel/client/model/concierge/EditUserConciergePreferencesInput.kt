/*
 * Request body that carries the list of concierge preferences to set.
 */
package my.setel.client.model.concierge

import com.google.gson.annotations.SerializedName

data class EditUserConciergePreferencesInput(
    @SerializedName("preferences")
    val preferences: List<UserConciergePreference?>? = null,
)
