/*
 * Request body that sends a single, non-null "phone" JSON field.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class PhoneParam(
    @SerializedName("phone")
    val phone: String
)
