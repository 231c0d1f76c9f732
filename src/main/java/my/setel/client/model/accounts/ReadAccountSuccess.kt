/*
 * Holds an account record read from JSON, with each property bound to its JSON key through Gson's
 * SerializedName. Only id, phone and isEmailVerified are non-nullable, and idTypeIndex turns the
 * stored identity type into the enum that UpdateAccountInput uses.
 */
package my.setel.client.model.accounts

import java.util.Date

import my.setel.client.model.LanguageEnum

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names: emailVerified fills isEmailVerified, and
 * isSetelSubsidyUser fills checkSubsidyEligibility.
 */
data class ReadAccountSuccess(

  @SerializedName("identityType")
  val identityType: IdentityTypeEnum? = null,

  @SerializedName("identityNumber")
  val identityNumber: String? = null,

  @SerializedName("eKYCed")
  val eKYCed: Boolean? = false,

  @SerializedName("dateOfBirth")
  val dateOfBirth: Date? = null,

  @SerializedName("gender")
  val gender: GenderEnum? = null,

  @SerializedName("email")
  val email: String? = null,

  @SerializedName("fullName")
  val fullName: String? = null,

  @SerializedName("language")
  val language: LanguageEnum? = null,

  @SerializedName("id")
  val id: String,

  @SerializedName("phone")
  val phone: String,

  @SerializedName("emailVerified")
  val isEmailVerified: Boolean = false,

  @SerializedName("createdBySetelShareOwner")
  val isCreatedBySetelShareOwner: Boolean? = false,

  @SerializedName("createdTimestamp")
  val createdTimestamp: Long? = null,

  @SerializedName("deviceIdentifiers")
  val deviceIdentifiers: List<DeviceDto>? = null,

  @SerializedName("isSetelSubsidyUser")
  val checkSubsidyEligibility: Boolean? = false
) {
  // Maps the account's identity type by name, falling back to IC_NUMBER when unset
  val idTypeIndex: UpdateAccountInput.IdentityTypeEnum get() {
    // Matching is by constant name, so every IdentityTypeEnum constant needs a constant with the
    // same name in UpdateAccountInput.IdentityTypeEnum, or valueOf throws
    // IllegalArgumentException.
    return if (identityType == null) UpdateAccountInput.IdentityTypeEnum.IC_NUMBER else UpdateAccountInput.IdentityTypeEnum.valueOf(
      identityType.name
    )
  }
}
