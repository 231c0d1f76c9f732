/*
 * Converts the wire strings naming how a shop-in-car order is fulfilled into constants and back,
 * with Gson routed through the nested Adapter by the class annotation. Reading takes a JSON string
 * and resolves it via fromValue, and writing emits the constant's value, which toString also
 * returns.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.JsonAdapter
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

@JsonAdapter(ShopInCarFulfilmentMethodEnum.Adapter::class)
enum class ShopInCarFulfilmentMethodEnum(val value: String) {

    PITSTOP("pitStop"),
    CHECKOUTCOUNTER("checkoutCounter"),
    DINEIN("dineIn"),
    PICKUP("pickUp"),
    INCAR("inCar");

    override fun toString(): String = value

    class Adapter : TypeAdapter<ShopInCarFulfilmentMethodEnum>() {
        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): ShopInCarFulfilmentMethodEnum? {
            val value = jsonReader.nextString()
            // A string with no match gives null rather than an exception, and matching is
            // case-sensitive, so "pitstop" returns null.
            return ShopInCarFulfilmentMethodEnum.fromValue("$value")
        }

        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: ShopInCarFulfilmentMethodEnum) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        fun fromValue(text: String): ShopInCarFulfilmentMethodEnum? =
            values().firstOrNull { it.value == text }
    }
}
