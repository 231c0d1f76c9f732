/*
 * Carries the full name and phone number sent when creating a circle account.
 */
package my.setel.client.model.circles

import com.google.gson.annotations.SerializedName

data class CircleCreateAccountInput(
    @SerializedName("fullName") val fullName: String,
    @SerializedName("phone") val phone: String
)
