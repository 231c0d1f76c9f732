/*
 * Account-creation payload in which only phone and the subscription flag are required; email and
 * fullName are nullable.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * Attribution values are nested under the adjust key as one AdjustParamsDto object.
 */
data class CreateAccountInputDto (

    @field:SerializedName("phone") val phone: kotlin.String,

    @field:SerializedName("email") val email: kotlin.String?,

    @field:SerializedName("fullName") val fullName: kotlin.String?,

    @field:SerializedName("emailSubscriptionStatus") val emailSubscriptionStatus: kotlin.Boolean,

    @field:SerializedName("adjust") val adjustParams: AdjustParamsDto

)
