/*
 * Defines the discount types known to the JSON, only BUNDLE here; the attached adapter writes each
 * constant as its raw string and reads it back.
 */
package my.setel.client.model.stores

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

/**
 * Values: BUNDLE
 */
@JsonAdapter(DiscountTypeEnum.Adapter::class)
public enum class DiscountTypeEnum(public val value: String) {

  BUNDLE("BUNDLE");

  override fun toString(): String = value

  public class Adapter : TypeAdapter<DiscountTypeEnum>() {
    override fun write(jsonWriter: JsonWriter, enumeration: DiscountTypeEnum) {
      jsonWriter.value(enumeration.value)
    }

    /**
     * Unknown strings give null rather than an exception.
     */
    override fun read(jsonReader: JsonReader): DiscountTypeEnum? = DiscountTypeEnum.fromValue(jsonReader.nextString().toString())
  }

  public companion object {

    /**
     * Matching is exact and case-sensitive, so "bundle" returns null.
     */
    public fun fromValue(text: String): DiscountTypeEnum? = values().firstOrNull { it.value == text }
  }
}
