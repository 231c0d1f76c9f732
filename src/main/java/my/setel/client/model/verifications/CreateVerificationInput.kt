/*
 * Gson-serialized input for creating a verification: all three fields default to null, and one
 * purpose-of-transaction constant is provided.
 */
package my.setel.client.model.verifications

import com.google.gson.annotations.SerializedName

data class CreateVerificationInput(
    @SerializedName("idSubType") val idSubType: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("purposeOfTransaction") val purposeOfTransaction: String? = null
) {
    companion object {
        const val POT_FUEL_AND_RETAIL_STORE = "Purchase of fuel & retail store"
    }
}
