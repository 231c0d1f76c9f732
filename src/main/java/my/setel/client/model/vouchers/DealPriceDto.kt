/*
 * Gson maps a deal's price. Amount is required, and the unit, discounted price, minimum, monetary
 * amount and points ratio are optional. The unit enum converts itself through its own TypeAdapter:
 * it writes its string value, and on reading it looks the text up with fromValue.
 */
package my.setel.client.model.vouchers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.math.BigDecimal

data class DealPriceDto(
    @SerializedName(value = "unit")
    val unit: UnitEnum? = null,
    @SerializedName(value = "amount")
    val amount: BigDecimal,
    @SerializedName(value = "discounted")
    val discounted: DealDiscountedPriceDto? = null,
    @SerializedName(value = "minAmount")
    val minAmount: BigDecimal? = null,
    @SerializedName(value = "monetaryAmount")
    val monetaryAmount: BigDecimal? = null,
    @SerializedName(value = "pointsRatio")
    val pointsRatio: BigDecimal? = null

) {
    /**
     * Values: POINTS,POINTSRM
     */

    @JsonAdapter(UnitEnum.Adapter::class)
    enum class UnitEnum(val value: String) {
        POINTS("POINTS"),
        POINTSRM("POINTSRM");

        override fun toString(): String = value

        class Adapter : TypeAdapter<UnitEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: UnitEnum) {
                // The enum's value string is written, not its Kotlin name, though the two are the
                // same for both constants.
                jsonWriter.value(enumeration.value)
            }

            /**
             * An unknown unit string gives null instead of throwing, so the unit field is left
             * empty.
             */
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): UnitEnum? =
                fromValue(jsonReader.nextString().toString())
        }

        companion object {
            /**
             * The comparison is exact and case-sensitive, so "points" returns null while "POINTS"
             * returns POINTS.
             */
            fun fromValue(text: String) = values().firstOrNull { it.value == text }
        }
    }
}
