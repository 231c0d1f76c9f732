/*
 * Gson-mapped verification setting: a string key and value tagged with a category; each field
 * stays null when its JSON key is absent.
 */
package my.setel.client.model.verifications

import com.google.gson.annotations.SerializedName

data class VerificationConfigDto (
    @SerializedName("key")
    val key: String?,

    @SerializedName("value")
    val value: String?,

    @SerializedName("type")
    val type: VerificationConfigType?
)
