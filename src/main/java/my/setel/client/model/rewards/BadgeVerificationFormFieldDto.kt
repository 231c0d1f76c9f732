/*
 * Describes one input of the verification form, identified by key and typed as TEXT, IMAGE or
 * UNKNOWN, with optional display strings. Gson maps the type through TypeEnum.Adapter, which turns
 * any unrecognised API string into UNKNOWN instead of failing. In a parcel the type travels as its
 * enum name, and the Creator restores it with valueOf.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class BadgeVerificationFormFieldDto(
  @SerializedName("key")
  val key: String,
  @SerializedName("type")
  val type: TypeEnum,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("description")
  val description: String? = null,
  @SerializedName("sampleImageUrl")
  val sampleImageUrl: String? = null,
  @SerializedName("sampleImageDescription")
  val sampleImageDescription: String? = null,
  @SerializedName("hint")
  val hint: String? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    // Writes the constant's name, which the Creator turns back with TypeEnum.valueOf; the API
    // value is used only by the Gson adapter.
    dest.writeString(type.name)
    dest.writeString(name)
    dest.writeString(description)
    dest.writeString(sampleImageUrl)
    dest.writeString(sampleImageDescription)
    dest.writeString(hint)
  }

  @JsonAdapter(TypeEnum.Adapter::class)
  enum class TypeEnum(val value: String) {

    TEXT("TEXT"),

    IMAGE("IMAGE"),

    /**
     * Default enum type when value not recognised by the deserializer
     *
     */
    UNKNOWN("UNKNOWN");

    override fun toString(): String {
      return value
    }

    /**
     * Converts the giving string value to an instance of  {@link TypeEnum}.
     *
     * @param text The API value of the enum
     * @return A  {@link TypeEnum}
     */
    companion object {

      /**
       * Scans the constants in declaration order and returns the first whose value matches text
       * exactly, case included; for example, "image" and "VIDEO" both give UNKNOWN.
       */
      fun fromValue(text: String): TypeEnum {
        values().forEach {
          if (it.value == text) {
            return it
          }
        }
        return UNKNOWN

      }

    }

    /**
     * Gson TypeAdapter for serializing and deserializing enum value.
     */
    class Adapter : TypeAdapter<TypeEnum>() {
      override fun write(jsonWriter: JsonWriter, enumeration: TypeEnum) {
        jsonWriter.value(enumeration.value)
      }

      /**
       * Reads a JSON string token and maps it with fromValue, so a type the server adds later
       * becomes UNKNOWN rather than an error.
       */
      override fun read(jsonReader: JsonReader): TypeEnum {
        val value = jsonReader.nextString()
        return fromValue(value)
      }

    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BadgeVerificationFormFieldDto> = Creator()

  }

  class Creator : Parcelable.Creator<BadgeVerificationFormFieldDto> {
    override fun createFromParcel(parcel: Parcel): BadgeVerificationFormFieldDto {
      return BadgeVerificationFormFieldDto(
        key = parcel.readString()!!,
        type = TypeEnum.valueOf(parcel.readString()!!),
        name = parcel.readString(),
        description = parcel.readString(),
        sampleImageUrl = parcel.readString(),
        sampleImageDescription = parcel.readString(),
        hint = parcel.readString())
    }

    override fun newArray(size: Int): Array<BadgeVerificationFormFieldDto?> {
      return Array(size) { null }
    }

  }
}
