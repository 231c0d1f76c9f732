/*
 * Describes a motorist for Gson as an id, a setelID, a status and a list of fleet cards. The
 * nested StatusEnum has its own adapter that reads and writes the enum's string value, and
 * FleetCard reuses it. Fluent setters return the same instance so calls can be chained. Equality
 * and hashing cover all four fields, and toString indents nested objects.
 */
package my.setel.client.model.fleet

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.util.ArrayList
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class MotoristDto() {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("setelID")
    var setelID: String? = null

    /**
     * Gets or Sets status
     */
    @SerializedName("status")
    var status: StatusEnum? = null

    /**
     * Starts as an empty list whenever the object is constructed, including when Gson builds it
     * through the no-arg constructor.
     */
    @SerializedName("fleetCard")
    var fleetCardsList: ArrayList<FleetCard> = ArrayList()

    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum(val value: kotlin.String?) {

        ACTIVE("active");

        /**
         * Override [toString()] to use the value instead of the enum variable name.
         */
        override fun toString(): String = value ?: ""

        class Adapter : TypeAdapter<StatusEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: com.google.gson.stream.JsonWriter, enumeration: StatusEnum) {
                // Writes the lowercase value, so ACTIVE is written as "active".
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): StatusEnum? {
                val value = jsonReader.nextString()
                // A string that matches no constant yields null instead of throwing.
                return StatusEnum.fromValue(value)
            }
        }

        companion object {
            /**
             * Case-sensitive linear match, so "active" gives ACTIVE and "Active" gives null.
             */
            fun fromValue(text: kotlin.String): StatusEnum? = values().firstOrNull { it.value == text }
        }
    }

    /**
     * Fluent setter that returns this instance so calls can be chained.
     */
    fun id(id: kotlin.String) = apply { this.id = id }

    fun setelID(setelID: kotlin.String) = apply { this.setelID = setelID }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        // Compares the exact class, so an instance of a subclass never equals a MotoristDto.
        if (other == null || other.javaClass != MotoristDto::class.java) {
            return false
        }
        val that = other as MotoristDto
        return (
            id == that.id &&
                status == that.status &&
                setelID == that.setelID &&
                fleetCardsList == that.fleetCardsList
            )
    }

    override fun hashCode(): kotlin.Int {
        // Hashes the same four fields that equals compares, which keeps the two consistent.
        return java.util.Objects.hash(id, status, setelID, fleetCardsList)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class MotoristDto {\n")

        sb.append("    id: ").append(toIndentedString(id)).append("\n")
        sb.append("    status: ").append(toIndentedString(status)).append("\n")
        sb.append("    setelID: ").append(toIndentedString(setelID)).append("\n")
        sb.append("    smartPay: ").append(toIndentedString(fleetCardsList)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private fun toIndentedString(o: Any?): String {
        // Indents every nested line, so "a\nb" becomes "a\n    b", and null becomes "null".
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }
}
