/*
 * Holds sign-up details for an OTP request; Gson maps each property to its annotated JSON key.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName
import my.setel.client.model.LanguageEnum

/**
 * Only referrerCode and language are optional, and both default to null.
 */
public data class CreateOtpInput(
    @field:SerializedName("fullName") public val fullName: String,
    @field:SerializedName("phone") public val phone: String,
    @field:SerializedName("email") public val email: String,
    @field:SerializedName("password") public val password: String,
    @field:SerializedName("referrerCode") public val referrerCode: String? = null,
    @field:SerializedName("language") public val language: LanguageEnum? = null,
)
