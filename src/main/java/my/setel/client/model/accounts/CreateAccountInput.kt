/*
 * Sign-up request body holding the new user's name, phone, email, password and OTP. It also
 * carries an optional referral code, a language and Adjust attribution fields, each written by
 * Gson under its SerializedName key.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * The OTP is a BigDecimal, so Gson emits it as a JSON number. Property isEmailSubscriptionStatus
 * maps to key emailSubscriptionStatus and defaults to false.
 */
class CreateAccountInput (

    @field:SerializedName("fullName") val fullName: kotlin.String,

    @field:SerializedName("phone") val phone: kotlin.String,

    @field:SerializedName("email") val email: kotlin.String,

    @field:SerializedName("password") val password: kotlin.String,

    @field:SerializedName("otp") val otp: java.math.BigDecimal,

    @field:SerializedName("referrerCode") val referrerCode: kotlin.String? = null,

    @field:SerializedName("emailSubscriptionStatus") val isEmailSubscriptionStatus: kotlin.Boolean = false,

    @field:SerializedName("language") val language: my.setel.client.model.LanguageEnum? = null,

    @field:SerializedName("adjustAdId") val adjustAdId: kotlin.String? = null,

    @field:SerializedName("adjustCampaign") val adjustCampaign: kotlin.String? = null,

    @field:SerializedName("adjustNetwork") val adjustNetwork: kotlin.String? = null,

    @field:SerializedName("adjustTrackerToken") val adjustTrackerToken: kotlin.String? = null,

    @field:SerializedName("adjustTrackerName") val adjustTrackerName: kotlin.String? = null

)
