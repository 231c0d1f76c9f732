/*
 * Maps order type wire strings to constants and back through the nested Adapter. The Adapter reads
 * a JSON string, resolves it by exact match in fromValue and returns null when nothing matches,
 * and it writes the constant's value.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.JsonAdapter
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

@JsonAdapter(ShopInCarOrderTypeEnum.Adapter::class)
enum class ShopInCarOrderTypeEnum(val value: String) {

    MESRA("mesra"),
    RETAIL("retail"),
    PITSTOP("pitStop"),
    /**
     * Constant name and wire value differ here: STORE reads and writes as "dineIn", the same
     * string that DINEIN uses in the fulfilment method enum.
     */
    STORE("dineIn"),
    PICKUP("pickUp"),
    SHOPINCAR("shopInCar");

    override fun toString(): String = value

    class Adapter : TypeAdapter<ShopInCarOrderTypeEnum>() {
        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): ShopInCarOrderTypeEnum? {
            val value = jsonReader.nextString()
            return ShopInCarOrderTypeEnum.fromValue("$value")
        }

        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: ShopInCarOrderTypeEnum) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        fun fromValue(text: String): ShopInCarOrderTypeEnum? =
            values().firstOrNull { it.value == text }
    }
}
