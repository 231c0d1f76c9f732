/*
 * Describes one priced part of a tariff, with a name and a value kept as strings, and a type. The
 * nested enum maps that type to and from its JSON string through its own Gson adapter, and the
 * whole object can be passed as a Parcelable.
 */
package my.setel.client.model.ev_charging

import android.os.Parcelable

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceComponent(
    @SerializedName("type") val pricingType: PricingType? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {
    /**
     * Type of the price component: Time, parking time, energy or flat fee
     */
    @JsonAdapter(PricingType.Adapter::class)
    enum class PricingType(val value: String) {

        ENERGY("ENERGY"),

        FLAT("FLAT"),

        TIME("TIME"),

        PARKING_TIME("PARKING_TIME");

        /**
         * Returns the wire string, so PARKING_TIME prints as "PARKING_TIME".
         */
        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Exact, case-sensitive match on the wire string; "energy" finds nothing and yields
             * null.
             */
            fun fromValue(text: String): PricingType? {
                return values().find {
                    it.value == text
                }
            }
        }

        class Adapter : TypeAdapter<PricingType>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: PricingType?) {
                // A null enum is written as JSON null.
                jsonWriter.value(enumeration?.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): PricingType {
                val value = jsonReader.nextString()
                // A string matching no constant makes the !! throw, which stops parsing of the
                // enclosing object.
                return PricingType.fromValue(value.toString())!!
            }
        }
    }
}
