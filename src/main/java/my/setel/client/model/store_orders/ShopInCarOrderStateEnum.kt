/*
 * Lists the states an order can reach, most as paired success and error values. They cover
 * creation, amount hold, acknowledgement, charge, delivery, points issuance and voiding, order
 * voiding and cancellation. Gson reads and writes it through the nested Adapter. Because every
 * constant's name equals its value, a written state reads back to the same constant.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.JsonAdapter
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

@JsonAdapter(ShopInCarOrderStateEnum.Adapter::class)
enum class ShopInCarOrderStateEnum(val value: String) {

    ORDER_CREATED("ORDER_CREATED"),
    ORDER_HOLD_AMOUNT_SUCCESS("ORDER_HOLD_AMOUNT_SUCCESS"),
    ORDER_HOLD_AMOUNT_ERROR("ORDER_HOLD_AMOUNT_ERROR"),
    ORDER_ACKNOWLEDGED("ORDER_ACKNOWLEDGED"),
    ORDER_CHARGE_SUCCESS("ORDER_CHARGE_SUCCESS"),
    ORDER_CHARGE_ERROR("ORDER_CHARGE_ERROR"),
    ORDER_DELIVERED("ORDER_DELIVERED"),
    ORDER_POINTS_ISSUANCE_SUCCESS("ORDER_POINTS_ISSUANCE_SUCCESS"),
    ORDER_POINTS_ISSUANCE_ERROR("ORDER_POINTS_ISSUANCE_ERROR"),
    ORDER_POINTS_VOID_SUCCESS("ORDER_POINTS_VOID_SUCCESS"),
    ORDER_POINTS_VOID_ERROR("ORDER_POINTS_VOID_ERROR"),
    ORDER_VOID_SUCCESS("ORDER_VOID_SUCCESS"),
    ORDER_VOID_ERROR("ORDER_VOID_ERROR"),
    ORDER_CANCEL_SUCCESS("ORDER_CANCEL_SUCCESS"),
    ORDER_CANCEL_ERROR("ORDER_CANCEL_ERROR");

    override fun toString(): String = value

    class Adapter : TypeAdapter<ShopInCarOrderStateEnum>() {
        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): ShopInCarOrderStateEnum? {
            val value = jsonReader.nextString()
            // Unknown or differently cased text, such as "order_created", returns null instead of
            // throwing.
            return ShopInCarOrderStateEnum.fromValue("$value")
        }

        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: ShopInCarOrderStateEnum) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        /**
         * Scans all fifteen constants in declaration order and returns the first whose value
         * equals text.
         */
        fun fromValue(text: String): ShopInCarOrderStateEnum? =
            values().firstOrNull { it.value == text }
    }
}
