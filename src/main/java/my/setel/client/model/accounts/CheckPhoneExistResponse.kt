/*
 * Response telling whether a phone exists; property isPhoneExist reads JSON key isPhoneExists.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class CheckPhoneExistResponse (

    @field:SerializedName("phone") val phone: kotlin.String,

    @field:SerializedName("isPhoneExists") val isPhoneExist: kotlin.Boolean

)
