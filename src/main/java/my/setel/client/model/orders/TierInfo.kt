/*
 * Holds tier data that Parcelize makes parcelable, while Gson reads and writes the nested Type
 * enum as its plain string value through Type.Adapter.
 */
package my.setel.client.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.parcelize.Parcelize

@Parcelize
data class TierInfo constructor(
    val tier: Type = Type.Junior,
    val tierLevel: Int = 0,
    val percentage: Float = 0F,
    val multiplier: Float = 0F,
    val tierInstruction: String = "",
    val tierDescription: String = "",
    val tierPrimaryIcon: String? = null,
) : Parcelable {
    /**
     * Only Hero gives true; Junior, Explorer and Empty all give false.
     */
    val isHero get() =tier == Type.Hero

    @JsonAdapter(Type.Adapter::class)
    enum class Type(val value: kotlin.String) {
        Junior("Junior"),
        Explorer("Explorer"),
        Hero("Hero"),
        /**
         * Empty's value is the empty string, so a blank tier in JSON also reads as Empty.
         */
        Empty("");

        override fun toString(): kotlin.String = value

        class Adapter : TypeAdapter<Type>() {
            override fun write(jsonWriter: JsonWriter, enumeration: Type) {
                jsonWriter.value(enumeration.value)
            }
            /**
             * nextString expects a string token, so a JSON null here makes Gson throw before
             * fromValue runs.
             */
            override fun read(jsonReader: JsonReader) = Type.fromValue(jsonReader.nextString())
        }

        companion object {
            // Unknown values map to Empty instead of failing
            fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text } ?: Empty
        }
    }
}
