/*
 * Describes a vehicle's parking record with an id, payment method and status, made Parcelable
 * through Parcelize. The nested StatusEnum carries its wire string, and its Gson adapter maps
 * constants to and from that string, so JSON holds "active" or "inactive" rather than the constant
 * name.
 */
package my.setel.client.model.vehicle

import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Parcelize
data class Parking (

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,

    @SerializedName("status")
    val status: StatusEnum? = null

):Parcelable
{
    @JsonAdapter(value = StatusEnum.Adapter::class)
    enum class StatusEnum(val value: String?) {
        ACTIVE("active"),

        INACTIVE("inactive");

        override fun toString(): String {
            return value?.takeIf { it.isNotEmpty() }?.let {
                value.toString()
            } ?: ""
        }

        class Adapter : TypeAdapter<StatusEnum>() {

            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
                
                jsonWriter.value(enumeration.value)
            }

            /**
             * Reads the token as a string and looks it up; an unrecognised string such as "ACTIVE"
             * yields null rather than an error.
             */
            override fun read(jsonReader: JsonReader) : StatusEnum? {
                val value =  jsonReader.nextString()
                return StatusEnum.fromValue(value.toString())
            }
        }

        companion object {
            /**
             * Linear, case-sensitive exact match over all constants; returns the first constant
             * whose value equals text, else null.
             */
            fun fromValue(text: String): StatusEnum? {
                for (b in StatusEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }

}
