/*
 * Describes one membership tier as mapped from JSON by Gson, with its id, title, icons, gradient
 * colours, privileges, validity rule and fuel multiplier. Each of the two nested enums carries its
 * wire string and attaches its own TypeAdapter through @JsonAdapter. Gson therefore writes that
 * string and reads it back through fromValue instead of matching constant names.
 */
package my.setel.client.model.membership

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The JSON key fuelMultiplier fills multiplier, which defaults to 0 when the object is built in
 * Kotlin without it.
 */
data class TierDto(
    @SerializedName("_id")
    val id: String,

    @SerializedName("title")
    val title: TierTypeEnum?,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("icons")
    val icons: TierIconsDto,

    @SerializedName("gradient")
    val gradient: List<String>,

    @SerializedName("privileges")
    val privileges: List<TierPrivilegeDto>,

    @SerializedName("validity")
    val validity: ValidityEnum,

    @SerializedName("fuelMultiplier")
    val multiplier: Float = 0F,
) {
    @JsonAdapter(TierTypeEnum.Adapter::class)
    enum class TierTypeEnum(
        val value: String,
    ) {
        JUNIOR("Junior"),
        EXPLORER("Explorer"),
        HERO("Hero"),
        ;

        /**
         * Returning the wire string means string templates and logs show "Hero", not "HERO".
         */
        override fun toString(): String = value

        class Adapter : TypeAdapter<TierTypeEnum>() {
            override fun write(
                jsonWriter: JsonWriter,
                enumeration: TierTypeEnum,
            ) {
                jsonWriter.value(enumeration.value)
            }

            override fun read(jsonReader: JsonReader): TierTypeEnum? {
                val value = jsonReader.nextString()
                // An unrecognised string yields null rather than an exception. For example, "hero"
                // gives null because the match is case-sensitive.
                return TierTypeEnum.fromValue(value.toString())
            }
        }

        companion object {
            /**
             * Searches entries for an exact match on value, so "Explorer" returns EXPLORER.
             */
            fun fromValue(text: String): TierTypeEnum? =
                TierTypeEnum.entries.find { it.value == text }
        }
    }

    @JsonAdapter(ValidityEnum.Adapter::class)
    enum class ValidityEnum(
        val value: String,
    ) {
        END_OF_NEXT_MONTH("end_of_next_month"),
        FOREVER("forever"),
        ;

        override fun toString(): String = value

        class Adapter : TypeAdapter<ValidityEnum>() {
            override fun write(
                jsonWriter: JsonWriter,
                enumeration: ValidityEnum,
            ) {
                jsonWriter.value(enumeration.value)
            }

            override fun read(jsonReader: JsonReader): ValidityEnum? {
                val value = jsonReader.nextString()
                // Uses the same lookup as TierTypeEnum: "forever" gives FOREVER, and any other
                // text gives null.
                return ValidityEnum.fromValue(value.toString())
            }
        }

        companion object {
            fun fromValue(text: String): ValidityEnum? =
                ValidityEnum.entries.find { it.value == text }
        }
    }
}
