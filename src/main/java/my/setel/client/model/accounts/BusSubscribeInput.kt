/*
 * Describes a bus subscription request body for Gson. Only service must be given: scope defaults
 * to user and the other fields default to null. Each nested enum keeps its JSON string in value.
 * Each has a TypeAdapter that writes that string and reads it back through fromValue, so an
 * unknown string becomes null rather than an error.
 */
package my.setel.client.model.accounts

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

open class BusSubscribeInput(
  @SerializedName("userId")
  val userId: String? = null,

  @SerializedName("service")
  val service: ServiceEnum,

  @SerializedName("scope")
  val scope: ScopeEnum = ScopeEnum.USER,

  @SerializedName("params")
  val params: Any? = null,

  @SerializedName("operationId")
  val operationId: String? = null,
) {

  @JsonAdapter(ScopeEnum.Adapter::class)
  enum class ScopeEnum(val value: String) {
    USER("user"),
    OWNER("owner"),
    BACKEND("backend"),
    FRONTEND("frontend"),
    ADMIN("admin");

    /**
     * Returns the wire string, so string templates show "backend" rather than BACKEND.
     */
    override fun toString(): String = value

    class Adapter : TypeAdapter<ScopeEnum>() {
      @Throws(IOException::class)
      override fun write(
        jsonWriter: JsonWriter,
        enumeration: ScopeEnum,
      ) {
        // Emits the wire string, so ADMIN is written as "admin".
        jsonWriter.value(enumeration.value)
      }

      @Throws(IOException::class)
      override fun read(jsonReader: JsonReader): ScopeEnum? {
        val value = jsonReader.nextString()
        // Yields null when no constant matches, so an unrecognised scope reads as null.
        return ScopeEnum.fromValue(value.toString())
      }
    }

    companion object {
      /**
       * A linear, case-sensitive scan over all constants, so "Owner" matches nothing and gives
       * null.
       */
      fun fromValue(text: String): ScopeEnum? =
        ScopeEnum.values().firstOrNull { it.value == text }
    }
  }

  @JsonAdapter(ServiceEnum.Adapter::class)
  enum class ServiceEnum(val value: String) {
    STORE_ORDERS("store-orders"),
    PAYMENTS("payments"),
    ORDERS("orders"),
    KIOSK("kiosk"),
    DEALER("dealer"),
    FLEET("fleet"),
    EV_CHARGING("ev-charging"),
    /**
     * Wire names need not follow constant names: this one is "auto-assistance-service", and
     * MESRA_POINTS is "points".
     */
    AUTO_ASSISTANCE("auto-assistance-service"),
    DUIT_NOW("api-duitnow-issuing"),
    STREET_PARKING("street-parking"),
    MESRA_POINTS("points"),
    API_ACCOUNTS("api-accounts"),
    WALLETS("wallets");

    override fun toString(): String = value

    class Adapter : TypeAdapter<ServiceEnum>() {
      @Throws(IOException::class)
      override fun write(
        jsonWriter: JsonWriter,
        enumeration: ServiceEnum,
      ) {
        jsonWriter.value(enumeration.value)
      }

      @Throws(IOException::class)
      override fun read(jsonReader: JsonReader): ServiceEnum? {
        val value = jsonReader.nextString()
        return ServiceEnum.fromValue(value.toString())
      }
    }

    companion object {
      /**
       * Uses the same exact-match lookup as ScopeEnum, so "ev-charging" yields EV_CHARGING.
       */
      fun fromValue(text: String): ServiceEnum? =
        ServiceEnum.values().firstOrNull { it.value == text }
    }
  }
}
