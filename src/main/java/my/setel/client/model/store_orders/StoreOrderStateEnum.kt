/*
 * Maps the store-order state strings used in JSON to enum constants and back. Gson uses the nested
 * Adapter for this type. The Adapter writes each constant's value string. It reads by passing the
 * string to fromValue, which scans values() in order and returns null for any text that matches no
 * value. toString also returns the value string, so text output matches the JSON form.
 */
package my.setel.client.model.store_orders

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

/**
 * list of possible values for the store-order state machine
 */
@JsonAdapter(StoreOrderStateEnum.Adapter::class)
enum class StoreOrderStateEnum(val value: String) {

    INIT("CSTORE_ORDER_INIT"),
    CHARGE_SUCCESS("CSTORE_ORDER_CHARGE_SUCCESS"),
    CHARGE_ERROR("CSTORE_ORDER_CHARGE_ERROR"),
    INSUFFICIENT_BALANCE_ERROR("CSTORE_ORDER_INSUFFICIENT_BALANCE_ERROR"),
    ISSUE_LOYALTY_POINTS_SUCCESS("CSTORE_ORDER_ISSUE_LOYALTY_POINTS_SUCCESS"),
    ISSUE_LOYALTY_POINTS_ERROR("CSTORE_ORDER_ISSUE_LOYALTY_POINTS_ERROR"),
    VOID_SUCCESS("CSTORE_ORDER_VOID_SUCCESS"),
    VOID_ERROR("CSTORE_ORDER_VOID_ERROR"),
    CONFIRM_SUCCESS("CSTORE_ORDER_CONFIRM_SUCCESS"),
    CANCEL_SUCCESS("CSTORE_ORDER_CANCEL_SUCCESS"),
    MAX_CHARGE_PER_YEAR_ERROR("CSTORE_ORDER_MAX_CHARGE_PER_YEAR_ERROR"),
    MAX_CHARGE_PER_MONTH_ERROR("CSTORE_ORDER_MAX_CHARGE_PER_MONTH_ERROR"),
    MAX_TRANSACTION_PER_DAY_ERROR("CSTORE_ORDER_MAX_TRANSACTION_PER_DAY_ERROR"),
    MAX_AMOUNT_LIMIT_ERROR("CSTORE_ORDER_MAX_AMOUNT_LIMIT_ERROR"),
    MAX_CHARGE_PER_DAY_ERROR("CSTORE_ORDER_MAX_CHARGE_PER_DAY_ERROR"),
    HAS_BLACKLIST_ITEMS("CSTORE_ORDER_HAS_BLACKLIST_ITEMS"),
    /**
     * This constant has the same value as CHARGE_SUCCESS. fromValue returns the first match in
     * declaration order, so reading this string always gives CHARGE_SUCCESS, while writing either
     * constant gives the same string.
     */
    CSTORE_ORDER_CHARGE_SUCCESS("CSTORE_ORDER_CHARGE_SUCCESS"),
    CSTORE_PURCHASE_FUEL_DISABLED("CSTORE_PURCHASE_FUEL_DISABLED"),
    CSTORE_PURCHASE_FUEL_SUCCESS("CSTORE_PURCHASE_FUEL_SUCCESS"),
    CSTORE_PURCHASE_FUEL_INSUFFICIENT_BALANCE("CSTORE_PURCHASE_FUEL_INSUFFICIENT_BALANCE"),
    CSTORE_PURCHASE_FUEL_UNSUPPORTED_PAYMENT_METHOD("CSTORE_PURCHASE_FUEL_UNSUPPORTED_PAYMENT_METHOD"),
    CSTORE_PURCHASE_FUEL_PRE_AUTH_ERROR("CSTORE_PURCHASE_FUEL_PRE_AUTH_ERROR"),
    CSTORE_PURCHASE_FUEL_PRE_AUTH_TIMEOUT("CSTORE_PURCHASE_FUEL_PRE_AUTH_TIMEOUT"),
    CSTORE_PURCHASE_FUEL_MULTIPLE_ACTIVE_ORDERS("CSTORE_PURCHASE_FUEL_MULTIPLE_ACTIVE_ORDERS"),
    CSTORE_PURCHASE_FUEL_SUBSIDY_BREAKDOWN("CSTORE_PURCHASE_FUEL_SUBSIDY_BREAKDOWN"),
    CSTORE_PURCHASE_FUEL_SUBSIDY_BREAKDOWN_ERROR("CSTORE_PURCHASE_FUEL_SUBSIDY_BREAKDOWN_ERROR");

    /**
     * Returns the wire string rather than the constant name, so INIT prints as CSTORE_ORDER_INIT.
     */
    override fun toString(): String = value.toString()

    class Adapter : TypeAdapter<StoreOrderStateEnum>() {
        // nextString also accepts a JSON number token as text. Any token that does not exactly
        // match a value, including its case, is read as null.
        override fun read(jsonReader: JsonReader) = fromValue("${jsonReader.nextString()}")
        override fun write(jsonWriter: JsonWriter, enumeration: StoreOrderStateEnum) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        fun fromValue(text: String): StoreOrderStateEnum? {
            for (storeOrderMachine in values()) {
                if (storeOrderMachine.value == text) {
                    return storeOrderMachine
                }
            }
            return null
        }
    }
}
