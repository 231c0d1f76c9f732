/*
 * Lists three identity document kinds and their wire strings; fromValue matches exactly and
 * case-sensitively, so "IC_NUMBER" returns null.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

enum class IdentityTypeEnum(val value: String) {
  @SerializedName(value = "ic_number")
  IC_NUMBER("ic_number"),

  @SerializedName(value = "old_ic_number")
  OLD_IC_NUMBER("old_ic_number"),

  @SerializedName(value = "passport_number")
  PASSPORT_NUMBER("passport_number");

  companion object {
    fun fromValue(text: String) = IdentityTypeEnum.values().firstOrNull { it.value == text }
  }
}
