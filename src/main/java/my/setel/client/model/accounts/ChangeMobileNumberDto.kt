/*
 * Request body carrying the new phone number, with an optional identity number.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class ChangeMobileNumberDto (

    @field:SerializedName("phone") val phone: kotlin.String,

    @field:SerializedName("identityNumber") val identityNumber: kotlin.String? = null

)
