/*
 * Holds a mobile app version status decoded from JSON and reports whether an update is required.
 * The nested enum carries lowercase wire strings. Its Gson adapter, attached by annotation, writes
 * a constant's value and reads a string back through fromValue.
 */
package my.setel.client.model.maintenance

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.IOException

data class MobileVersionStatus(
    @SerializedName("status")
    val status: MobileVersionStatus.StatusEnum
) {
    /**
     * Only INACTIVE counts as requiring an update, and ACTIVE gives false.
     */
    fun isUpdateRequired(): Boolean {
        return status == MobileVersionStatus.StatusEnum.INACTIVE
    }

    @JsonAdapter(MobileVersionStatus.StatusEnum.Adapter::class)
    enum class StatusEnum(val value: String) {

        ACTIVE("active"),

        INACTIVE("inactive");

        /**
         * Returns the lowercase wire string, so string interpolation matches the JSON form.
         */
        override fun toString(): String {
            return value
        }

        class Adapter : TypeAdapter<MobileVersionStatus.StatusEnum>() {
            @Throws(IOException::class)
            override fun write(
                jsonWriter: JsonWriter,
                enumeration: MobileVersionStatus.StatusEnum
            ) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): MobileVersionStatus.StatusEnum? {
                val value = jsonReader.nextString()
                return StatusEnum.fromValue(value.toString())
            }
        }

        companion object {
            /**
             * The comparison is case-sensitive, so "INACTIVE" matches nothing here and yields null
             * rather than an error.
             */
            fun fromValue(text: String): MobileVersionStatus.StatusEnum? {
                for (value in values()) {
                    if (value.value == text) {
                        return value
                    }
                }
                return null
            }
        }
    }
}
