/*
 * Maps each gender to its wire string; fromValue matches exactly, so unknown text such as "Male"
 * returns null.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

enum class GenderEnum(val value: String) {
  @SerializedName(value = "male")
  MALE("male"),

  @SerializedName(value = "female")
  FEMALE("female");

  companion object {
    fun fromValue(text: String) = GenderEnum.values().firstOrNull { it.value == text }
  }
}
