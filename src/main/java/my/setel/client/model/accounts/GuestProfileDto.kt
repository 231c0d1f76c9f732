/*
 * Holds guest identifiers that may be absent in the JSON.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class GuestProfileDto(
    @SerializedName(value = "userId")
    val userId: String? = null,
    @SerializedName(value = "distinctId")
    val distinctId: String? = null
) {

    /**
     * Returns false if either id is null, empty or only whitespace, such as "  ".
     */
    fun isValid(): Boolean {
        return !userId.isNullOrBlank() && !distinctId.isNullOrBlank()
    }
}
