package my.setel.client.model.accounts

import java.util.Date

import my.setel.client.model.LanguageEnum

import u5.c_2

data class ReadAccountSuccess(

  @c_2("identityType")
  val identityType: IdentityTypeEnum? = null,

  @c_2("identityNumber")
  val identityNumber: String? = null,

  @c_2("eKYCed")
  val eKYCed: Boolean? = false,

  @c_2("dateOfBirth")
  val dateOfBirth: Date? = null,

  @c_2("gender")
  val gender: GenderEnum? = null,

  @c_2("email")
  val email: String? = null,

  @c_2("fullName")
  val fullName: String? = null,

  @c_2("language")
  val language: LanguageEnum? = null,

  @c_2("id")
  val id: String,

  @c_2("phone")
  val phone: String,

  @c_2("emailVerified")
  val isEmailVerified: Boolean = false,

  @c_2("createdBySetelShareOwner")
  val isCreatedBySetelShareOwner: Boolean? = false,

  @c_2("createdTimestamp")
  val createdTimestamp: Long? = null,

  @c_2("deviceIdentifiers")
  val deviceIdentifiers: List<DeviceDto>? = null,

  @c_2("isSetelSubsidyUser")
  val checkSubsidyEligibility: Boolean? = false
) {
  // Maps the account's identity type by name, falling back to IC_NUMBER when unset
  fun getIdTypeIndex(): UpdateAccountInput.IdentityTypeEnum {
    // valueOf matches by constant name, so every IdentityTypeEnum name must also exist in
    // UpdateAccountInput.IdentityTypeEnum, or this throws IllegalArgumentException.
    return if (identityType == null) UpdateAccountInput.IdentityTypeEnum.IC_NUMBER else UpdateAccountInput.IdentityTypeEnum.valueOf(
      identityType.name
    )
  }
}
