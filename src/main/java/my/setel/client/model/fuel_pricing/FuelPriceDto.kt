/*
 * Models one fuel's current and old price, their difference and a preferred flag, for Gson to read
 * and write. The fuel type is a string-valued enum, and its nested adapter converts between wire
 * strings and enum constants.
 */
package my.setel.client.model.fuel_pricing

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.math.BigDecimal

data class FuelPriceDto (

    @SerializedName("fuelType")
    val fuelType: FuelPriceDto.FuelTypeEnum,

    @SerializedName("currentPrice")
    val currentPrice: BigDecimal,

    @SerializedName("oldPrice")
    val oldPrice: BigDecimal,

    @SerializedName("diff")
    val diff: BigDecimal,

    @SerializedName("isPreferred")
    val isPreferred: Boolean
) {

    /**
     * The annotation makes Gson use Adapter to read and write this enum, instead of its default
     * name-based mapping.
     */
    @JsonAdapter(FuelPriceDto.FuelTypeEnum.Adapter::class)
    enum class FuelTypeEnum(val value: String) {

        PRIMAX_95("PRIMAX_95"),
        PRIMAX_97("PRIMAX_97"),
        DIESEL("DIESEL"),
        EURO5("EURO5");

        override fun toString(): String = value

        companion object {

            /**
             * Matches on the wire value, not the constant name; text with no match returns null.
             */
            fun fromValue(text: String): FuelPriceDto.FuelTypeEnum? = values().find { it.value == text }
        }

        class Adapter : TypeAdapter<FuelPriceDto.FuelTypeEnum>() {

            override fun write(jsonWriter: JsonWriter, enumeration: FuelPriceDto.FuelTypeEnum) {
                jsonWriter.value(enumeration.value)
            }

            override fun read(jsonReader: JsonReader): FuelPriceDto.FuelTypeEnum? {
                // Consumes one string token and looks it up through fromValue.
                return FuelPriceDto.FuelTypeEnum.fromValue(jsonReader.nextString().toString())
            }
        }
    }
}
