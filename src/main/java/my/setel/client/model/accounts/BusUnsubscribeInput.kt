/*
 * Request body for unsubscribing from a bus service, serialized with Gson. Only service is
 * required, scope falls back to USER, and userId, params and operationId may be omitted. Each
 * nested enum pairs a constant with its JSON string. Its Adapter, attached through @JsonAdapter,
 * writes that string and reads it back through the companion fromValue lookup. ForScopeEnum holds
 * the same five strings as ScopeEnum.
 */
package my.setel.client.model.accounts

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * params is typed Any?, so Gson writes whatever object is passed in its runtime shape. The USER
 * default for scope applies only when a Kotlin caller leaves it out.
 */
class BusUnsubscribeInput (

    @field:SerializedName("userId") val userId: kotlin.String? = null,

    @field:SerializedName("service") val service: BusUnsubscribeInput.ServiceEnum,

    @field:SerializedName("scope") val scope: BusUnsubscribeInput.ScopeEnum = BusUnsubscribeInput.ScopeEnum.USER,

    @field:SerializedName("params") val params: kotlin.Any? = null,

    @field:SerializedName("operationId") val operationId: kotlin.String? = null

) {

    /**
    * Values: STORE_ORDERS,PAYMENTS,ORDERS,KIOSK,DEALER,FLEET,EV_CHARGING,AUTO_ASSISTANCE,MESRA_POINTS,WALLETS
    */

    @JsonAdapter(ServiceEnum.Adapter::class)
    enum class ServiceEnum(val value: kotlin.String) {
        
        STORE_ORDERS("store-orders"),
        
        PAYMENTS("payments"),
        
        ORDERS("orders"),
        
        KIOSK("kiosk"),
        
        DEALER("dealer"),
        
        FLEET("fleet"),
        
        EV_CHARGING("ev-charging"),
        
        /**
         * The wire string is not the constant name lowercased: AUTO_ASSISTANCE travels as
         * auto-assistance-service.
         */
        AUTO_ASSISTANCE("auto-assistance-service"),
        
        /**
         * MESRA_POINTS travels as plain points.
         */
        MESRA_POINTS("points"),
        
        WALLETS("wallets");

        /**
         * Returning value makes string templates and logs show the wire form, e.g. ev-charging
         * rather than EV_CHARGING.
         */
        override fun toString(): String = value

        class Adapter: TypeAdapter<ServiceEnum>() {
            /**
             * A string with no matching constant comes back as null instead of raising, so an
             * unknown service name yields a null field.
             */
            override fun read(jsonReader: JsonReader): ServiceEnum? {
                val value =  jsonReader.nextString()
                return ServiceEnum.fromValue(value.toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: ServiceEnum) {
                jsonWriter.value(enumeration.value)
            }

        }

        companion object {
            /**
             * Scans the constants in declaration order for an exact, case-sensitive match, so
             * Payments or an empty string returns null.
             */
            fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
        }
    }

    /**
    * Values: USER,OWNER,BACKEND,FRONTEND,ADMIN
    */

    @JsonAdapter(ScopeEnum.Adapter::class)
    enum class ScopeEnum(val value: kotlin.String) {
        
        USER("user"),
        
        OWNER("owner"),
        
        BACKEND("backend"),
        
        FRONTEND("frontend"),
        
        ADMIN("admin");

        override fun toString(): String = value

        class Adapter: TypeAdapter<ScopeEnum>() {
            override fun read(jsonReader: JsonReader): ScopeEnum? {
                val value =  jsonReader.nextString()
                return ScopeEnum.fromValue(value.toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: ScopeEnum) {
                jsonWriter.value(enumeration.value)
            }

        }

        companion object {
            /**
             * USER in capitals fails to match and returns null; only lowercase user maps to USER.
             */
            fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
        }
    }

    /**
    * Values: USER,OWNER,BACKEND,FRONTEND,ADMIN
    */

    @JsonAdapter(ForScopeEnum.Adapter::class)
    enum class ForScopeEnum(val value: kotlin.String) {
        
        USER("user"),
        
        OWNER("owner"),
        
        BACKEND("backend"),
        
        FRONTEND("frontend"),
        
        ADMIN("admin");

        override fun toString(): String = value

        class Adapter: TypeAdapter<ForScopeEnum>() {
            override fun read(jsonReader: JsonReader): ForScopeEnum? {
                val value =  jsonReader.nextString()
                return ForScopeEnum.fromValue(value.toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: ForScopeEnum) {
                jsonWriter.value(enumeration.value)
            }

        }

        companion object {
            fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
        }
    }

}
