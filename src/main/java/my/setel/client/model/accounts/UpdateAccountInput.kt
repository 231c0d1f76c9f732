/*
 * Holds the account fields to update, each optional with a default of null, so a caller sets only
 * what should change. Two nested enums keep their JSON string in value. The JsonAdapter on each
 * enum points Gson to a nested Adapter. That adapter reads a string and maps it back through
 * fromValue, and it writes the constant's value string.
 */
package my.setel.client.model.accounts

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import my.setel.client.model.LanguageEnum

data class UpdateAccountInput(
  @SerializedName("identityType")
  val identityType: IdentityTypeEnum? = null,
  @SerializedName("identityNumber")
  val identityNumber: String? = null,
  @SerializedName("dateOfBirth")
  val dateOfBirth: String? = null,
  @SerializedName("language")
  val language: LanguageEnum? = null,
  @SerializedName("gender")
  val gender: UpdateAccountInput.GenderEnum? = null,
  @SerializedName("email")
  val email: String? = null,
  @SerializedName("fullName")
  val fullName: String? = null,
  @SerializedName("phone")
  val phone: String? = null
) {

  /**
   * Values: MALE,FEMALE
   */
  @JsonAdapter(UpdateAccountInput.GenderEnum.Adapter::class)
  enum class GenderEnum(val value: kotlin.String) {

    MALE("male"),
    FEMALE("female");

    /**
     * Returns the wire string, so MALE prints as "male" and not as its constant name.
     */
    override fun toString(): kotlin.String = value

    class Adapter : TypeAdapter<UpdateAccountInput.GenderEnum>() {
      override fun read(jsonReader: com.google.gson.stream.JsonReader): UpdateAccountInput.GenderEnum? {
        val value = jsonReader.nextString()
        // A string that matches no constant, such as "other", gives null here and does not throw.
        return UpdateAccountInput.GenderEnum.fromValue(value.toString())
      }

      override fun write(jsonWriter: com.google.gson.stream.JsonWriter, enumeration: UpdateAccountInput.GenderEnum?) {
        // The !! throws NullPointerException if it is handed a null constant.
        jsonWriter.value(enumeration!!.value)
      }
    }

    companion object {
      fun fromValue(text: kotlin.String): UpdateAccountInput.GenderEnum? {
        // Compares exact, case-sensitive strings in declaration order, so "Male" matches nothing
        // and returns null.
        return values().find { it.value == text }
      }
    }
  }

  /**
   * Values: IC_NUMBER,OLD_IC_NUMBER,PASSPORT_NUMBER
   */
  @JsonAdapter(UpdateAccountInput.IdentityTypeEnum.Adapter::class)
  enum class IdentityTypeEnum(val value: kotlin.String) {

    IC_NUMBER("ic_number"),
    OLD_IC_NUMBER("old_ic_number"),
    PASSPORT_NUMBER("passport_number");

    /**
     * Gives a fixed index in declaration order, so PASSPORT_NUMBER gives 2. The when covers every
     * constant, so it needs no else branch.
     */
    fun toResIndex(): Int {
      return when (this) {
        IC_NUMBER -> 0
        OLD_IC_NUMBER -> 1
        PASSPORT_NUMBER -> 2
      }
    }

    override fun toString(): kotlin.String = value

    class Adapter : TypeAdapter<UpdateAccountInput.IdentityTypeEnum>() {
      override fun read(jsonReader: com.google.gson.stream.JsonReader): UpdateAccountInput.IdentityTypeEnum? {
        val value = jsonReader.nextString()
        // Works like the gender adapter: an unknown string such as "passport" gives null.
        return UpdateAccountInput.IdentityTypeEnum.fromValue(value.toString())
      }

      override fun write(jsonWriter: com.google.gson.stream.JsonWriter, enumeration: UpdateAccountInput.IdentityTypeEnum?) {
        jsonWriter.value(enumeration!!.value)
      }
    }

    companion object {
      fun fromValue(text: kotlin.String): UpdateAccountInput.IdentityTypeEnum? {
        return values().find { it.value == text }
      }
    }
  }

}
